package app.ui3;

import app.news.ui.AppUiHelpers;
import com.fenremex.vpn.data.NewsItemDto;

import java.util.Comparator;

public final class NewsItemComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {

        // Passing (b, a) reverses the order that compareNullable gives for createdAt.
        return AppUiHelpers.compareNullable(((NewsItemDto) b).createdAt, ((NewsItemDto) a).createdAt);
    }
}
