package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.brilevio.amazon.client2231547.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final main activity;
    private Context context;
    private ImageView imageView;
    ArrayList urls;

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadBitmap((String[]) objArr);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.imageView.setOnClickListener(new IconClickListener(this));
            main.setIconShown(this.activity, true);
        }
        main.getAdLatch(this.activity).countDown();
    }

    public IconLoadTask(main main, Context context, ImageView imageView, ArrayList arrayList) {
        this.activity = main;
        this.context = context;
        this.imageView = imageView;
        this.urls = arrayList;
    }

    private Bitmap loadBitmap(String... strArr) {
        Bitmap decodeFile;
        try {
            String str = strArr[0];
            String str2 = "ZHUI_ICONCACHE_" + DensityUtil.hashString(str) + ".png";
            if (this.activity.getFileStreamPath(str2).exists()) {
                decodeFile = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
            } else {
                Bitmap fetchBitmap = HttpClient.fetchBitmap(this.context, str);
                int height = fetchBitmap.getHeight();
                int width = fetchBitmap.getWidth();
                int width2 = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                decodeFile = Bitmap.createScaledBitmap(fetchBitmap, width2, (height * width2) / width, true);
                fetchBitmap.recycle();
                FileOutputStream openFileOutput = this.activity.openFileOutput(str2, Context.MODE_PRIVATE);
                decodeFile.compress(Bitmap.CompressFormat.PNG, 90, openFileOutput);
                openFileOutput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            decodeFile = null;
        }
        return decodeFile;
    }
}
