/*
 * Click handler that reports a server choice through $onEdit, with the branch picked by $index and
 * gated by $draft. The first constructor accepts any index, so $label must match it: a String for
 * 0, a Function0 for 1 and a CatalogCountry for anything else. Otherwise invoke throws
 * ClassCastException.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.vpn.AutoSelection;
import app.vpn.CatalogCountry;
import app.vpn.Country;
import kotlin.Unit;

public final class ActionRunner2 implements Function0 {
    public final boolean $draft;
    public final Function1 $onEdit;
    public final Object $label;
    public final int $index;

    public ActionRunner2(boolean draft, Function1 onEdit, Object label, int index) {
        this.$index = index;
        this.$draft = draft;
        this.$onEdit = onEdit;
        this.$label = label;
    }

    /**
     * Fixes the index at 1, which is why the label is typed as Function0 here.
     */
    public ActionRunner2(Function1 onEdit, boolean draft, Function0 label) {
        this.$index = 1;
        this.$onEdit = onEdit;
        this.$draft = draft;
        this.$label = label;
    }

    public final Object invoke() {
        switch (this.$index) {
            case 1:
                // AutoSelection is always sent first, and the follow-up action runs after it only
                // when this is not a draft.
                $onEdit.invoke(AutoSelection.INSTANCE);
                if (!$draft) {
                    ((Function0)$label).invoke();
                }
                break;
            case 0:
                // Index 0 forwards the label string only when this is not a draft, the opposite of
                // the default branch's gate.
                if (!$draft) {
                    $onEdit.invoke((String)$label);
                }
                break;
            default:
                // Any other index emits a Country for the catalog country's code, and only when a draft.
                if ($draft) {
                    $onEdit.invoke(new Country(((CatalogCountry)$label).getCode()));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
