/*
 * Shows the first-run prompt when no login is stored and no AutoReg string is set. Its three
 * buttons hand off to LoginListener, RegisterListener and AutoRegListener, and each listener
 * reaches the activity through this object's owner loader.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.amazon.client2231547.R;

final class FirstRunDialog implements Runnable {
    final StartupLoader owner;

    FirstRunDialog(StartupLoader startupLoader) {
        this.owner = startupLoader;
    }

    public final void run() {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(this.owner.activity.getString(R.string.FirstStr))
                .setPositiveButton(R.string.login, new LoginListener(this))
                .setNeutralButton(R.string.unautoreg, new RegisterListener(this))
                .setNegativeButton(R.string.autoreg, new AutoRegListener(this)).show();
    }
}
