/*
 * Coroutine body that runs the stored onMarkRead callback when the stored news item reports itself
 * unread, and otherwise does nothing. invoke makes a copy through create and runs that copy's body
 * at once with Unit.
 */
package app.ui3;

import com.fenremex.vpn.data.NewsItemDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NewsItemMarkReadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsItemDto newsItem;
    public final Function0 onMarkRead;

    public NewsItemMarkReadLambda(NewsItemDto newsItem, Function0 onMarkRead, Continuation continuation) {
        super(2, continuation);
        this.newsItem = newsItem;
        this.onMarkRead = onMarkRead;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NewsItemMarkReadLambda lambda = (NewsItemMarkReadLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both the item and the callback are copied into the new instance.
        return new NewsItemMarkReadLambda(this.newsItem, this.onMarkRead, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // isUnread is checked when the body runs, not at construction, so the item's state at that
        // moment decides whether the callback runs; a read item skips it.
        if (this.newsItem.isUnread()) {
            this.onMarkRead.invoke();
        }
        return Unit.INSTANCE;
    }
}
