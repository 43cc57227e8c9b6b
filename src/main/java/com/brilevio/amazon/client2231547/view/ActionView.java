/*
 * Builds a scrolling form inside this view and sends its values. bind stores the activity and
 * action and registers result and save-state handlers with the activity. It then shows the given
 * ShareResponse or loads one on a background thread behind a progress dialog. showContent posts
 * the building to the UI handler: mode 0 forms get one widget per MediaItem from addMediaItem, and
 * the share composer comes from renderActionInfo. Field holders collect in formFields in build
 * order, and getFormData reads them back in that order when sending.
 */
package com.brilevio.amazon.client2231547.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.BaseActivity;
import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.component.ImgTxtButton;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionCheckBoxView;
import unnamed.ActionChoiceClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionImageViewClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemHolder;
import unnamed.ActionLoadTask;
import unnamed.ActionModelView;
import unnamed.ActionParam;
import unnamed.ActionResult;
import unnamed.ActionSendClickListener;
import unnamed.ActionStringPair;
import unnamed.ActionTextWatcher;
import unnamed.ActionTriggerListener;
import unnamed.ActionUploadImgView;
import unnamed.ActionViewBuildTask;
import unnamed.FormTextEditorListener;
import unnamed.ShareTextEditorListener;
import unnamed.ActivityResultHandler;
import unnamed.AppUtils;
import unnamed.CatalogCheckedChangeListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.ClearPictureClickListener;
import unnamed.FilePickClickListener;
import unnamed.FormValuesCollector;
import unnamed.HttpClient;
import unnamed.MediaItem;
import unnamed.PhotoCaptureListener;
import unnamed.ResetActionClickListener;
import unnamed.ShareResponse;
import unnamed.SourceImageClickListener;

/**
 * Form page (action type 3): the fields of a /action/Show form, or (mode other than 0) the share
 * composer; its buttons send the values to /action/Result.
 */
public class ActionView extends LinearLayout {

    /** The values of the form's fields, as they are posted. */
    public static final class FormData {
        /**
         * Order follows getFormData: text and drop-down values, then selected pairs, then the
         * picture file.
         */
        public final ActionParam[] values;

        FormData(ActionParam[] values) {
            this.values = values;
        }
    }

    /** The picture preview of an upload field. */
    public static final class PreviewHolder {
        public ImageView image;
        public View layout;
    }

    /** What the pick-a-file button and the resume trigger reach: the hosting activity. */
    public static final class Host {
        /**
         * Kept so helper listeners can start activities and run action strings without holding the
         * activity themselves.
         */
        private final BaseActivity activity;

        Host(BaseActivity activity) {
            this.activity = activity;
        }

        public final void startActivityForResult(Intent intent, int requestCode) {
            this.activity.startActivityForResult(intent, requestCode);
        }

        /** Runs an action string of the form (as a link would: "actionitem:ID", "img:url", ...). */
        public final void execute(String actionValue, Object unused) {
            AppUtils.handleActionUrl(this.activity, actionValue);
        }
    }

    /**
     * Created on the thread that builds the view, normally the UI thread, so runnables posted here
     * from loader or picture threads touch views safely.
     */
    public Handler handler = new Handler();

    private BaseActivity activity;
    private ActionItem actionItem;
    private ShareResponse actionInfo;
    private ProgressDialog progressDialog;
    /**
     * Started on a new thread by bind when no ShareResponse was passed in.
     */
    private Runnable loadRunnable = new ActionLoadTask(this);
    private LinearLayout container;
    private Host host;

    /**
     * Changed only through the static accessors, so the helper classes given this view decide when
     * these flags and the pending result change.
     */
    private boolean built = false;
    private boolean loaded = false;
    private boolean resultPending = false;
    private int pendingRequestCode;
    private int pendingResultCode;
    private Intent pendingData;

    /**
     * Appended to the posted values as they stand, after the field values; the listeners reach it
     * through getSelectedValues.
     */
    private ArrayList<ActionStringPair> selectedValues = new ArrayList<ActionStringPair>();
    /**
     * Holders in build order; this order is both the posting order and the order lastSpinner
     * searches backwards.
     */
    private ArrayList<ActionItemHolder> formFields = new ArrayList<ActionItemHolder>();
    /**
     * Holds the last type 4 field built; a second upload field replaces the first one's
     * references.
     */
    private MediaItem uploadItem;
    private Uri pictureUri;
    private View pickLayout;
    private View previewLayout;
    private PreviewHolder previewHolder = new PreviewHolder();

    public ActionView(Context context) {
        super(context);
        // The container is wrapped in a ScrollView at wrap-content height, so a long form scrolls
        // while this view fills its parent.
        ScrollView scrollView = new ScrollView(context);
        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(this.container, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the loaded form, or loads it when none was given. */
    public final void bind(BaseActivity activity, ActionItem actionItem, ShareResponse actionInfo, int shareType) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.actionInfo = actionInfo;
        this.host = new Host(activity);

        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
        // Back or a touch outside closes the dialog, but the load thread keeps running.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);

        // The activity forwards its results and state saves to this view through these handlers.
        activity.setActivityResultListener(new ActivityResultHandler(this));
        activity.setSaveStateListener(new FormValuesCollector(this));

        // A form passed in is built at once; otherwise the spinner shows and ActionLoadTask
        // fetches it off the UI thread.
        if (actionInfo != null) {
            showContent(this);
        } else {
            this.progressDialog.show();
            new Thread(this.loadRunnable).start();
        }
    }

    /** A form that failed to load: its message, its actions, retry and close. */
    public final void showResult(ActionResult result) {
        // Entries are the result's actions, then retry only on failure, then close. For example,
        // two actions and a failure give four entries: action 1, action 2, retry, close.
        ArrayList<CharSequence> options = new ArrayList<CharSequence>();
        for (int i = 0; i < result.actions.size(); i++) {
            options.add(((ActionItem) result.actions.get(i)).title);
        }
        if (!result.success) {
            options.add(getResources().getString(R.string.retry));
        }
        options.add(getResources().getString(R.string.close));
        CharSequence[] items = options.toArray(new CharSequence[0]);
        // The items array is handed to the listener so it can map the chosen index back to an
        // action, retry or close.
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
                .setItems(items, new ActionChoiceClickListener(this, result, items)).show();
    }

    /** A photo (request 1) or a picked file (request 3) becomes the upload field's picture. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        if (requestCode == 1) {
            // The camera request uses a fixed file under the app's external files folder, which
            // the photo intent is expected to write.
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg"));
        } else if (requestCode == 3 && data != null) {
            uri = data.getData();
        }
        // A missing URI (for example request 3 with no data) or a form without an upload field
        // leaves everything as it is.
        if (uri == null || this.previewLayout == null) {
            return;
        }
        setPictureUri(this, uri);
        // Decoded from the URI's path; the stored URI is what getFormData later sends as a file.
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        this.previewHolder.image.setImageBitmap(bitmap);
        this.previewLayout.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- accessors

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ActionView view) {
        return view.actionItem;
    }

    public static ShareResponse getActionInfo(ActionView view) {
        return view.actionInfo;
    }

    /**
     * Each setter returns the value it stored, so callers can assign and use it in one expression.
     */
    public static ShareResponse setActionResult(ActionView view, ShareResponse actionInfo) {
        view.actionInfo = actionInfo;
        return actionInfo;
    }

    public static ProgressDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(ActionView view) {
        return view.loadRunnable;
    }

    public static ViewGroup getContainer(ActionView view) {
        return view.container;
    }

    /**
     * Only focus is dropped; the container's children stay.
     */
    public static void clearContainer(ActionView view) {
        view.container.clearFocus();
    }

    public static Host getHost(ActionView view) {
        return view.host;
    }

    public static Boolean setBuilt(ActionView view, Boolean built) {
        view.built = built.booleanValue();
        return built;
    }

    public static Boolean setLoaded(ActionView view, Boolean loaded) {
        view.loaded = loaded.booleanValue();
        return loaded;
    }

    public static Boolean setResultPending(ActionView view, Boolean pending) {
        view.resultPending = pending.booleanValue();
        return pending;
    }

    public static boolean isResultPending(ActionView view) {
        return view.resultPending;
    }

    public static boolean isBuilt(ActionView view) {
        return view.built;
    }

    public static int getPendingRequestCode(ActionView view) {
        return view.pendingRequestCode;
    }

    public static int setPendingRequestCode(ActionView view, int requestCode) {
        view.pendingRequestCode = requestCode;
        return requestCode;
    }

    public static int getPendingResultCode(ActionView view) {
        return view.pendingResultCode;
    }

    public static int setPendingResultCode(ActionView view, int resultCode) {
        view.pendingResultCode = resultCode;
        return resultCode;
    }

    public static Intent getPendingData(ActionView view) {
        return view.pendingData;
    }

    public static Intent setPendingData(ActionView view, Intent data) {
        view.pendingData = data;
        return data;
    }

    public static ArrayList<ActionStringPair> getSelectedValues(ActionView view) {
        return view.selectedValues;
    }

    public static ArrayList<ActionItemHolder> getFormFields(ActionView view) {
        return view.formFields;
    }

    public static View getPickLayout(ActionView view) {
        return view.pickLayout;
    }

    public static View getPreviewLayout(ActionView view) {
        return view.previewLayout;
    }

    public static PreviewHolder getPreviewHolder(ActionView view) {
        return view.previewHolder;
    }

    public static Uri setPictureUri(ActionView view, Uri uri) {
        view.pictureUri = uri;
        return uri;
    }

    // ---------------------------------------------------------------- building

    /** Builds the loaded form on the UI thread and registers its resume trigger. */
    public static void showContent(ActionView view) {
        // The resume trigger is registered before the build is posted.
        view.activity.setResumeListener(new ActionTriggerListener(view, view.actionInfo));
        // Posting runs the build on the handler's thread even when showContent is called from the
        // loader thread.
        view.handler.post(new ActionViewBuildTask(view));
    }

    /** One field of a mode 0 form, by its type, with its title above it. */
    public static void addMediaItem(ActionView view, ViewGroup container, MediaItem item, int index) {
        Context context = view.activity;
        // An empty title adds no label, so the field follows the previous one directly.
        if (item.title.length() > 0) {
            TextView label = new TextView(context);
            label.setText(item.title);
            container.addView(label);
        }
        switch (item.type) {
        case 1: {
            Spinner spinner = new Spinner(context);
            ActionItemHolder holder = new ActionItemHolder(item, spinner, index);
            // The holder keeps its own list of catalog entries, which getFormData indexes by the
            // spinner's position.
            holder.items = new ArrayList(item.items);
            ArrayList<String> names = new ArrayList<String>();
            for (int i = 0; i < item.items.size(); i++) {
                names.add(((CatalogItem) item.items.get(i)).name);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simplespinner_item, names);
            adapter.setDropDownViewResource(R.layout.simplespinner_item);
            spinner.setAdapter(adapter);
            // A drop-down with a catalog is filled from the choice of the drop-down before it.
            ActionItemHolder previous = lastSpinner(view);
            if (item.catalogId.length() > 0 && previous != null) {
                ((Spinner) previous.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, holder, previous));
            }
            view.formFields.add(holder);
            container.addView(spinner);
            break;
        }
        case 2:
            // Each box is tagged with its CatalogItem. The holder added after the loop has no
            // view, so getFormData skips it; checked values reach the post through selectedValues.
            for (int i = 0; i < item.items.size(); i++) {
                ActionCheckBoxView box = new ActionCheckBoxView(view, context);
                box.checkBox.setText(((CatalogItem) item.items.get(i)).name);
                box.checkBox.setTag(item.items.get(i));
                box.checkBox.setOnCheckedChangeListener(new CatalogCheckedChangeListener(view, item));
                container.addView(box);
            }
            view.formFields.add(new ActionItemHolder(item, null, index));
            break;
        case 3: {
            // A picture field adds no holder, so it posts nothing; clicks go to
            // SourceImageClickListener.
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(new SourceImageClickListener(view, item));
            loadPicture(view, image, item.sourceId);
            container.addView(image);
            break;
        }
        case 4: {
            ActionUploadImgView upload = new ActionUploadImgView(view, context);
            LinearLayout buttons = new LinearLayout(context);
            ImgTxtButton camera = new ImgTxtButton(context, R.drawable.button_icon_view, R.string.takephoto);
            camera.setOnClickListener(new PhotoCaptureListener(view));
            ImgTxtButton file = new ImgTxtButton(context, R.drawable.button_icon_attach, R.string.selectfile);
            file.setOnClickListener(new FilePickClickListener(view));
            // Width 0 with weight 1 on both gives the camera and file buttons equal halves of the
            // row.
            buttons.addView(camera, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(file, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            upload.selectLayout.addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            upload.deleteButton.setOnClickListener(new ClearPictureClickListener(view));
            upload.showImage.setOnClickListener(new ResetActionClickListener(view));
            // These references let onActivityResult show the chosen picture and getFormData attach
            // it under this field's key.
            view.uploadItem = item;
            view.pickLayout = upload.selectLayout;
            view.previewLayout = upload.uploadLayout;
            view.previewHolder.image = upload.showImage;
            view.previewHolder.layout = upload.uploadLayout;
            container.addView(upload);
            break;
        }
        // Any type other than 1 to 4 becomes a text field prefilled with the item's value.
        default: {
            EditText edit = new EditText(context);
            edit.setText(item.value);
            edit.setOnEditorActionListener(new FormTextEditorListener(view));
            view.formFields.add(new ActionItemHolder(item, edit, index));
            container.addView(edit);
            break;
        }
        }
    }

    private static ActionItemHolder lastSpinner(ActionView view) {
        // Searches from the end, so the most recently built drop-down wins. Returns null when
        // there is none yet.
        for (int i = view.formFields.size() - 1; i >= 0; i--) {
            if (view.formFields.get(i).view instanceof Spinner) {
                return view.formFields.get(i);
            }
        }
        return null;
    }

    /** The share composer (mode other than 0): the picture, the text (140 at most) and send. */
    public static void renderActionInfo(ActionView view, ViewGroup container, ShareResponse info) {
        ActionModelView model = new ActionModelView(view, view.activity);
        for (int i = 0; i < info.mediaItems.size(); i++) {
            MediaItem item = (MediaItem) info.mediaItems.get(i);
            // Only picture (3) and text (0) items are used here; other types add nothing to the
            // composer.
            if (item.type == 3) {
                model.image.setOnClickListener(new ActionImageViewClickListener(view, item));
                loadPicture(view, model.image, item.sourceId);
            } else if (item.type == 0) {
                model.textInput.addTextChangedListener(new ActionTextWatcher(view, model));
                model.textInput.setOnEditorActionListener(new ShareTextEditorListener(view));
                model.textInput.setText(item.value);
                // The index recorded is the item's position in mediaItems.
                view.formFields.add(new ActionItemHolder(item, model.textInput, i));
            }
        }
        // The send button gets all of the response's actions wrapped in one group.
        ActionGroup group = new ActionGroup();
        group.items = info.actions;
        model.sendButton.setOnClickListener(new ActionSendClickListener(view, group));
        container.addView(model);
    }

    private static void loadPicture(final ActionView view, final ImageView image, final String url) {
        // One thread per picture. The bitmap is set through the UI handler; on failure the error
        // is logged and the image stays empty.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = HttpClient.fetchBitmap(view.activity, url);
                    view.handler.post(new Runnable() {
                        public void run() {
                            image.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    AppUtils.logDebug("AppDebug", "picture " + url + ": " + e);
                }
            }
        }).start();
    }

    // ---------------------------------------------------------------- sending

    /**
     * The values of the form: text, the chosen drop-down entry, the checked boxes ("a,b,") and the
     * attached picture as a file.
     */
    public static FormData getFormData(ActionView view) {
        ArrayList<ActionParam> values = new ArrayList<ActionParam>();
        for (ActionItemHolder field : view.formFields) {
            if (field.view instanceof EditText) {
                values.add(new ActionParam(field.item.key, ((EditText) field.view).getText().toString()));
            } else if (field.view instanceof Spinner) {
                int position = ((Spinner) field.view).getSelectedItemPosition();
                // A position outside the entries, such as -1 when nothing is selected, sends no
                // value for that drop-down.
                if (position >= 0 && position < field.items.size()) {
                    values.add(new ActionParam(field.item.key, ((CatalogItem) field.items.get(position)).value));
                }
            }
        }
        for (ActionStringPair pair : view.selectedValues) {
            values.add(new ActionParam(pair.key, pair.value));
        }
        // The picture is posted only when an upload field exists and a picture was chosen; it goes
        // last, as a File.
        if (view.pictureUri != null && view.uploadItem != null) {
            values.add(new ActionParam(view.uploadItem.key, new File(view.pictureUri.getPath())));
        }
        return new FormData(values.toArray(new ActionParam[0]));
    }

    /** Sends the values with the action, as the router does (a type 4 action POSTs /action/Result). */
    public static void sendAction(ActionView view, Activity activity, ActionItem action, ActionParam[] values) {
        // Values travel with the action to ActionDispatcher, which carries out the request.
        ActionDispatcher.handleActionWithParams(activity, action, "", values, null);
    }

    /** A button of a mode 0 form: sends the current values of its fields with the button's action. */
    public static void handleActionClick(ActionView view, Context context, ActionItem action, ArrayList mediaItems) {
        // Values are read when the button is clicked, so edits made up to that moment are sent.
        sendAction(view, view.activity, action, getFormData(view).values);
    }
}
