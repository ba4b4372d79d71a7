/*
 * Runs one of many small callbacks, chosen by an id fixed at construction: invoke casts its one
 * argument to the type that id expects, then either changes it and returns Unit or returns a value
 * derived from it. Ids 14 and 21 create instances with ids 13 and 20 and pass them to slideIn, so
 * those two ids serve as helpers for the others. An argument of the wrong type for the id fails at
 * the cast with ClassCastException.
 */
package app.image.state

import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.data.SupportTicketMessageDto
import com.fenremex.vpn.data.SupportTicketSummaryDto
import app.animation.AnimationSpecs
import app.callback.ValueCallback
import app.connection.ConnectionFlags
import app.descriptors.DescriptorLambda
import app.dispatch.ConnectionFlagsEntry
import app.drawing.DrawingScope
import app.encoding.JsonStringEscaper
import app.json.JsonNode
import app.json.JsonSettings
import app.json.LazyDescriptor
import app.logging.LogEntry
import app.navigation.NavigationOptions
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.serial.DescriptorBuilder
import app.transition.ContentTransitionScope
import app.transition.Transitions
import java.util.Locale

/**
 * Several small callbacks merged into one class; [id] selects the body.
 */
class SerializerLambda(private val id: Int) : ValueCallback<Any, Any?> {

    /**
     * Each call is stateless; the result depends only on id and p1.
     */
    override fun invoke(p1: Any): Any? {
      when (id) {
        0 -> {
          // Only the cast runs, so this branch checks the type and does nothing else.
          p1 as DrawingScope
          return Unit
        }
        1 -> return (p1 as ImageState)
        // This is a safe cast, so flags that are not a ConnectionFlagsEntry give null instead of
        // throwing.
        2 -> return ((p1 as ConnectionFlags) as? ConnectionFlagsEntry)
        // Ids 3 to 8, 10, 25, 27 and every id not listed set the same single flag; only id 9 also
        // turns on lenient parsing and value coercion.
        3 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        4 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        5 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        6 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        7 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        8 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        9 -> {
          val c = p1 as JsonSettings
          c.ignoreUnknownKeys = true
          c.isLenient = true
          c.coerceInputValues = true
          return Unit
        }
        10 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        11 -> {
          (p1 as DescriptorBuilder)
          return Unit
        }
        12 -> {
          // Ids 12 and 15 both set role 0 on the receiver.
          SemanticsSetters.setRole(p1 as SemanticsReceiver, 0)
          return Unit
        }
        13 -> {
          // Integer division rounds toward zero, for example 300 gives 100 and 10 gives 3; id 14
          // passes this instance to slideIn.
          return (p1 as Int) / 3
        }
        14 -> {
          p1 as ContentTransitionScope
          // The enter transition fades and slides together, with the slide offset coming from id
          // 13; the exit transition only fades.
          return r0_2.n0(
            Transitions.fadeIn(AnimationSpecs.tween(260)).plus(Transitions.slideIn(SerializerLambda(13))),
            Transitions.fadeOut(AnimationSpecs.tween(160))
          )
        }
        15 -> {
          SemanticsSetters.setRole(p1 as SemanticsReceiver, 0)
          return Unit
        }
        16 -> {
          val descriptorBuilder = p1 as DescriptorBuilder
          // Adds five named elements in this order, each wrapped in a LazyDescriptor over
          // DescriptorLambda ids 4 through 8.
          descriptorBuilder.addElement(
            "JsonPrimitive",
            LazyDescriptor(DescriptorLambda(4))
          )
          descriptorBuilder.addElement(
            "JsonNull",
            LazyDescriptor(DescriptorLambda(5))
          )
          descriptorBuilder.addElement(
            "JsonLiteral",
            LazyDescriptor(DescriptorLambda(6))
          )
          descriptorBuilder.addElement(
            "JsonObject",
            LazyDescriptor(DescriptorLambda(7))
          )
          descriptorBuilder.addElement(
            "JsonArray",
            LazyDescriptor(DescriptorLambda(8))
          )
          return Unit
        }
        17 -> {
          val entry = p1 as Map.Entry<String, JsonNode>
          val key = entry.key as String
          val sb = StringBuilder()
          // The key is quoted and escaped, and the value is added through its toString, so key "a"
          // gives "a" in quotes, a colon, then the node text.
          JsonStringEscaper.appendQuoted(sb, key)
          sb.append(':')
          sb.append(entry.value as JsonNode)
          return sb.toString()
        }
        18 -> {
          val providerLabel = p1 as String
          // Lowercasing with Locale.ROOT means "WG" and "wg" both match, whatever the device
          // locale.
          val lowercase = providerLabel.lowercase(Locale.ROOT)
          run {
            return when (lowercase) {
              "openvpn", "ovpn" -> "OpenVPN"
              "wireguard", "wg", "awg" -> "WireGuard"
              "us" -> "United States"
              "de" -> "Germany"
              "fi" -> "Finland"
              "ch" -> "Switzerland"
              "sg" -> "Singapore"
              "hk" -> "Hong Kong"
              "jp" -> "Japan"
              else -> if (providerLabel.isEmpty()) providerLabel
              else StringBuilder().append(
                providerLabel[0].let {
                  // Only a lowercase first letter is titlecased, and the rest stays as it is, so
                  // "berlin" gives "Berlin"; an empty label is returned unchanged.
                  if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                  } else {
                    it.toString()
                  }
                }
              ).append(providerLabel.substring(1)).toString()
            }
          }
        }
        19 -> {
          val logEntry = p1 as LogEntry
          // Entries with the same tag and message give the same key; hashCode may be negative,
          // which produces a double dash, as in "net--42".
          val hashCode = logEntry.message.hashCode()
          return "${logEntry.tag}-$hashCode"
        }
        20 -> {
          // Used as the slide offset for id 21, for example 400 gives 100.
          return (p1 as Int) / 4
        }
        21 -> {
          p1 as ContentTransitionScope
          return r0_2.n0(
            Transitions.fadeIn(AnimationSpecs.tween(260)).plus(Transitions.slideIn(SerializerLambda(20))),
            Transitions.fadeOut(AnimationSpecs.tween(180))
          )
        }
        // Ids 22 and 23 return each DTO's own id, for example to serve as a list key.
        22 -> return (p1 as SupportTicketSummaryDto).ticketId
        23 -> return (p1 as SupportTicketMessageDto).id
        // Sets launchSingleTop on the options and returns Unit.
        24 -> {
          (p1 as NavigationOptions).launchSingleTop = true
          return Unit
        }
        25 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        // Returns the entry's format result directly.
        26 -> return (p1 as LogEntry).format()
        27 -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
        else -> {
          (p1 as JsonSettings).ignoreUnknownKeys = true
          return Unit
        }
      }
    }
}
