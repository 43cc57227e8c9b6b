/*
 * Opens FileListActivity with the isExtends extra set to true. The action view's host starts it
 * with request code 3, so the host's onActivityResult can tell this result apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.amazon.client2231547.FileListActivity;
import com.brilevio.amazon.client2231547.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {
    private ActionView view;

    public FilePickClickListener(ActionView actionView) {
        this.view = actionView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getHost(this.view).startActivityForResult(intent, 3);
    }
}
