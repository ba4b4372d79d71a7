package composition;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The write half of Updater.set for a node's composite key hash, as the minifier outlined it:
 * remembers the hash and applies it to the current node.
 */
public final class KeyHashes {
    private KeyHashes() {
    }

    public static <T> void update(int value, Composer composer, int applied, Function2<? super T, ? super Integer, Unit> block) {
        composer.updateRememberedValue(value);
        composer.apply(applied, block);
    }
}
