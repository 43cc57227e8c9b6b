/*
 * Saves the current form input into a Bundle keyed by each field's item key. EditText fields store
 * their text and Spinner fields their selected position. Fields with any other view are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.brilevio.amazon.client2231547.view.ActionView;

import java.util.Iterator;

public final class FormValuesCollector implements SaveStateCallback
{
    private ActionView view;

    public FormValuesCollector(ActionView actionview)
    {
        view = actionview;
    }

    @Override
    public final void saveState(Bundle bundle)
    {
        Iterator<ActionItemHolder> iterator = ActionView.getFormFields(view).iterator();
        // The loop ends only through the return when the iterator runs out, so an empty field list
        // returns at once. A key that appears twice keeps the later field's value.
        do
        {
            if (!iterator.hasNext())
            {
                return;
            }
            ActionItemHolder field = iterator.next();
            if (field.view instanceof EditText)
            {
                bundle.putString(field.item.key, ((EditText)field.view).getText().toString());
            }
            else if (field.view instanceof Spinner)
            {
                bundle.putInt(field.item.key, ((Spinner)field.view).getSelectedItemPosition());
            }
        } while (true);
    }
}
