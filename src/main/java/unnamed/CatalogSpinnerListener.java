/*
 * Fetches a dependent catalog when a spinner item is selected, and refills another field's spinner
 * with the result. The request URL is built from the ActionView's action item, the field's catalog
 * id and the selected catalog value. The request runs on a new thread, and every UI change is
 * posted to the view's handler. A failed status shows the server message as a toast, and an
 * exception shows its own message.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener
{
    /**
     * Package-visible so ToastErrorTask and ToastMessageTask can reach the view's activity.
     */
    final ActionView view;
    /**
     * The field whose catalog id is sent and whose spinner and item list are refilled.
     */
    private ActionItemHolder field;
    /**
     * The field whose items supply the value chosen in the spinner.
     */
    private ActionItemHolder spinnerField;

    public CatalogSpinnerListener(ActionView actionview, ActionItemHolder field, ActionItemHolder spinnerField)
    {
        super();
        view = actionview;
        this.field = field;
        this.spinnerField = spinnerField;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view1, final int position, long l)
    {
        // The catalog is fetched on a worker thread, as a request on the UI thread throws; the
        // spinner is refilled back on the UI thread.
        new Thread() { @Override public void run() {
        try
        {
            BaseActivity activity = ActionView.getActivity(view);
            int zid = ActionView.getActionItem(view).zid;
            int actionId = ActionView.getActionItem(view).actionId;
            String catalogId = field.item.catalogId;
            // The position indexes spinnerField.items, so that list must be in the same order as
            // the spinner's entries.
            String value = ((CatalogItem)spinnerField.items.get(position)).value;
            String sourceId = ActionView.getActionItem(view).sourceId;
            String extra = ActionView.getActionItem(view).actionParam;
            ActionItem actionItem = ActionView.getActionItem(view);
            String url = RequestParams.getApiUrl(activity, actionItem.baseUrl) + "/action/Catalog." + RequestParams.format + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId +
                    RequestParams.buildParams(activity);
            // Source id and catalog value are added only when non-null.
            if (sourceId != null)
            {
                url = url + "&SourceID=" + sourceId;
            }
            if (value != null)
            {
                url = url + "&CataValue=" + value;
            }
            if (extra != null)
            {
                // The action parameter is appended as it stands, with no separator added in front
                // of it.
                url = url + extra;
            }
            // The action item's cache time is passed along with whether it is zero or more.
            final CatalogResult catalogResult = new CatalogResult(HttpClient.request(activity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
            if (!catalogResult.result.success)
            {
                String message = catalogResult.result.message;
                view.handler.post(new ToastMessageTask(CatalogSpinnerListener.this, message));
            }
            else if (field.view instanceof Spinner)
            {
                // The spinner is refilled on the handler's thread, not on the fetch thread.
                view.handler.post(new Runnable() { @Override public void run() {
                Spinner spinner = (Spinner)field.view;
                int i = catalogResult.items.size();
                ArrayList arraylist = field.items;
                // The field's item list is cleared and refilled in the same order as the names, so
                // spinner positions keep matching catalog items.
                arraylist.clear();
                ArrayList<String> itemList = new ArrayList<String>();
                for (int j = 0; j < i; j++)
                {
                    arraylist.add(catalogResult.items.get(j));
                    itemList.add(((CatalogItem) catalogResult.items.get(j)).name);
                }

                ArrayAdapter arrayadapter = new ArrayAdapter<String>(ActionView.getActivity(view), R.layout.simplespinner_item, itemList.toArray(new String[0]));
                arrayadapter.setDropDownViewResource(R.layout.simplespinner_item);
                spinner.setAdapter(arrayadapter);
                } });
            }
        }
        catch (Exception e)
        {
            view.handler.post(new ToastErrorTask(CatalogSpinnerListener.this, e));
        }
        } }.start();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
