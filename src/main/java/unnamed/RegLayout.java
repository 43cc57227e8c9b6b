/*
 * Registration screen view: it inflates the userreg layout into itself, finds the name, password,
 * phone and mail fields, wires the register button to a RegSubmitListener that reads them, and
 * sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.RegActivity;

public final class RegLayout extends RelativeLayout {
    /**
     * Kept package-visible so RegTask can reach the activity through the listener to save login
     * data and finish it.
     */
    final RegActivity regActivity;
    
    public RegLayout(RegActivity regActivity, Context context) {
        super(context);
        this.regActivity = regActivity;
        
        // Inflation must come before the findViewById calls below, which would otherwise return
        // null.
        inflate(context, R.layout.userreg, this);
        EditText regName = (EditText) this.findViewById(R.id.regname);
        EditText regPassword = (EditText) this.findViewById(R.id.regpassword);
        EditText regPhone = (EditText) this.findViewById(R.id.regphone);
        EditText regMail = (EditText) this.findViewById(R.id.regmail);
        
        TextView btnReg = (TextView) this.findViewById(R.id.reg);
        btnReg.setOnClickListener(new RegSubmitListener(this, regActivity, regName, regPassword, regPhone, regMail));
        
        // The second header argument is passed as null.
        regActivity.showHeader(getResources().getString(R.string.regnewuser), null);
    }
}
