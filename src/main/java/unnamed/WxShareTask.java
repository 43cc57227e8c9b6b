/*
 * Shares a web page link to WeChat off the UI thread. doInBackground builds a webpage message with
 * a title and description, optionally adds the image at url as a thumbnail, and sends the request
 * through the application's shared WeChat API object to either the timeline or a chat. Any failure
 * is printed and swallowed, and the method returns false in every case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.brilevio.amazon.client2231547.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WxShareTask extends AsyncTask
{
	private String url;
	private String link;
	private String description;
	private String title;
	private boolean toTimeline;
	
	/**
	 * url is the thumbnail image address, and link is the page being shared.
	 */
	public WxShareTask(final String url, final String link, final String description, final String title, final boolean toTimeline) {
        this.url = url;
        this.link = link;
        this.description = description;
        this.title = title;
        this.toTimeline = toTimeline;
    }
	
	@Override
    protected final Object doInBackground(final Object... array) {
        try {
        	final WXWebpageObject wxWebpageObject = new WXWebpageObject();
	        wxWebpageObject.webpageUrl = this.link;
	        final WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
	        wxMediaMessage.title = this.title;
	        wxMediaMessage.description = this.description;
	        if (this.url != null && !this.url.equals("")) {
		        // A thumbnail that fails to load or decode is left out; the page is shared without it.
		        try {
			        final InputStream in = new URL(this.url).openStream();
			        final Bitmap bitmap;
			        try {
				        bitmap = BitmapFactory.decodeStream(in);
			        } finally {
				        // The stream is closed in finally, so it is released even when decoding
				        // throws.
				        in.close();
			        }
			        // The thumbnail is forced to 100 by 100 whatever its aspect ratio, and the
			        // original bitmap is recycled because only the scaled copy is kept.
			        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
			        bitmap.recycle();
			        wxMediaMessage.thumbData = DensityUtil.bmpToByteArray(scaledBitmap, true);
		        } catch (Exception ex) {
			        ex.printStackTrace();
		        }
	        }
	        final SendMessageToWX.Req req = new SendMessageToWX.Req();
	        // Appending the current time gives each send its own transaction string.
	        req.transaction = "webpage" + System.currentTimeMillis();
	        req.message = wxMediaMessage;
	        // In the WeChat SDK, scene 1 posts to the timeline and 0 sends to a chat session.
	        req.scene = (this.toTimeline ? 1 : 0);
	        MyApplication.wxApi.sendReq(req);
        } catch (Exception ex) {
        	ex.printStackTrace();
		}
        return false;
    }
}
