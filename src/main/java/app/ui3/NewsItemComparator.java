package app.ui3;

import kotlin.comparisons.ComparisonsKt;
import com.fenremex.vpn.data.NewsItemDto;

import java.util.Comparator;

public final class NewsItemComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {

        // Passing (b, a) reverses the order that compareValues gives for createdAt.
        return ComparisonsKt.compareValues(((NewsItemDto) b).getCreatedAt(), ((NewsItemDto) a).getCreatedAt());
    }
}
