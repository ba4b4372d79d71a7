/*
 * Request body that reports progress and speed while it writes. Each pass writes up to 64 KiB from
 * the byte array, adds that count to a counter shared with the caller, and calls onProgress with
 * megabits per second and a 0..1 fraction.
 */
package app.network

import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val fileSize: Long,
    private val bytes: ByteArray,
    private val totalUploadedCounter: Ref.LongRef,
    private val startTime: Long,
    private val onProgress: (speed: Float, progress: Float) -> Unit
) : RequestBody() {
    
    override fun contentType() =
        "application/octet-stream".toMediaType()
    
    override fun contentLength(): Long {
        return fileSize
    }
    
    override fun writeTo(sink: BufferedSink) {
        val bufferSize = 64 * 1024
        var remaining = fileSize
        
        // Example: a fileSize of 150000 gives writes of 65536, 65536 and 18928 bytes. A fileSize
        // of zero writes nothing and reports no progress.
        while (remaining > 0) {
            val toWrite = minOf(remaining, bufferSize.toLong()).toInt()
            
            sink.write(bytes, 0, toWrite)
            
            remaining -= toWrite
            totalUploadedCounter.element += toWrite.toLong()
            
            val durationMs = (System.currentTimeMillis() - startTime)
                .coerceAtLeast(1L)
            
            val durationSec = durationMs / 1000f
            
            val uploaded = totalUploadedCounter.element.toFloat()
            
            // Clamped because the shared counter is not reset here and may already hold bytes, so
            // the ratio could pass 1.
            val progress = (uploaded / fileSize)
                .coerceIn(0f, 1f)
            
            // For example, 1,000,000 bytes after 2000 ms gives 8,000,000 bits / 2 s / 1,000,000 =
            // 4 Mbps.
            val speedMbps =
                ((uploaded * 8f) / durationSec) / 1_000_000f
            
            onProgress(speedMbps, progress)
        }
    }
}
