package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.brilevio.amazon.client2231547.main;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (README: mvn -o -q -B test -Dtest=AppRunner; its name is outside
 * surefire's test patterns, so a plain mvn test leaves it out): starts the stand-in API server,
 * launches main in Robolectric (create, start, resume), lets the start-up load finish and prints
 * what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    /** Runs the main looper until the start-up load of main is over (or 30 s have passed). */
    static void awaitLoad(main activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (main.isLoading(activity) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        // No network location here: the provider is off, so main loads at once.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main activity = Robolectric.buildActivity(main.class).create().start().resume().visible().get();
        awaitLoad(activity);
        AdapterView home = main.getGridView(activity).getAdapter() != null ? main.getGridView(activity)
                : main.getListView(activity);
        Adapter entries = home.getAdapter();
        System.out.println("Home screen (" + (home == main.getGridView(activity) ? "grid" : "list") + "), "
                + (entries == null ? 0 : entries.getCount()) + " entries:");
        for (int i = 0; entries != null && i < entries.getCount(); i++) {
            System.out.println("  " + ((Map) entries.getItem(i)).get("ItemText"));
        }
        ListAdapter bar = main.getColumnGrid(activity).getAdapter();
        System.out.println("Bottom bar:");
        for (int i = 0; bar != null && i < bar.getCount(); i++) {
            ActionItem item = (ActionItem) bar.getItem(i);
            System.out.println("  " + (i == bar.getCount() - 1
                    ? activity.getString(com.brilevio.amazon.client2231547.R.string.option) : item.title));
        }
    }
}
