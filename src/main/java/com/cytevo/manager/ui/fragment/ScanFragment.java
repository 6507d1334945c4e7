/*
 * Runs a live camera scanner that turns preview frames into an image id and hands that id to a
 * scan listener. Fotoapparat passes each preview frame to frameProcessor, which starts a
 * rectangle-detection task and a manual-detection task whenever that task's previous run has
 * finished and doWork is set. Each task converts the NV21 frame to a Bitmap with RenderScript and
 * then to an OpenCV Mat. It fills a float array through a CytevoUtils call on the Mat's native
 * address and asks MatrixAndAllocHelper for an image id. The rectangle path reports a positive id
 * at once, while the manual path reports only when two successful runs in a row agree. Reporting
 * calls scanListener and clears doWork, which stops new tasks; subclasses replace the listener,
 * the extra setup hook and the toolbar setup.
 */
package com.cytevo.manager.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.RenderScript;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.CytevoUtils;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.AppReviewHelper;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.MatrixAndAllocHelper;
import com.cytevo.manager.listener.ScanListener;
import com.cytevo.manager.ui.controller.OptimalPreviewResolution;
import com.cytevo.manager.ui.fragment.generated.ScanFragmentGenerated;
import com.cytevo.manager.utils.exceptions.NotRealException;
import com.google.android.material.snackbar.Snackbar;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.error.CameraErrorListener;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.selector.ExposureCompensationSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;
import io.github.silvaren.easyrs.tools.Nv21Image;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ScanFragment extends ScanFragmentGenerated {
    public static final String TAG = "ScanFragment";

    /**
     * RenderScript context created in loadCameraAndFiles and used by both detection tasks for the
     * NV21-to-Bitmap conversion.
     */
    private RenderScript mRs;
    /**
     * Frame handed to the rectangle task; frameProcessor sets it just before starting the task,
     * and onPostExecute clears it.
     */
    private Frame rectangleFrame;
    private Frame manualFrame;

    private CameraView cameraView;
    private Fotoapparat fotoapparat;

    /**
     * Kept so that onDestroyView can cancel a running task.
     */
    private AsyncTask rectangleDetectionAsync;
    private AsyncTask manualDetectionAsync;
    /**
     * True while no task of that kind is running: onPreExecute sets it false and onPostExecute's
     * finally sets it true again, so a detector skips frames that arrive while it is busy.
     */
    private boolean reactangleThreadEnded = true;
    private boolean manualThreadEnded = true;
    /**
     * Passed to createScriptImage by both detection tasks.
     */
    private double threshold = 1.5;
    /**
     * Id from the first of two manual detections that must agree; 0 means no candidate is pending.
     */
    private int manualStikeOne = 0;

    /**
     * Gate for starting detection tasks. It is cleared after a scan is reported or the search item
     * is picked, and ScanOnDeckFragment sets it again after its cart closes.
     */
    protected boolean doWork = true;

    protected Toolbar toolbar;
    private Toolbar.OnMenuItemClickListener toolbarListener;
    protected ScanListener scanListener;
    protected CameraErrorListener cameraErrorListener;

    protected FrameProcessor frameProcessor;

    private Snackbar snackbar;

    protected ImageView ad_image;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // Listeners are built before loadCameraAndFiles because setupCamera passes frameProcessor
        // and cameraErrorListener into the camera builder. additionalSetup runs first so that
        // subclasses can adjust the layout before the camera is built.
        super.setup(savedInstanceState);
        try {
            additionalSetup();
            // Reset here because a reported scan leaves it false when the view is set up again
            // later.
            doWork = true;
            cameraView = getView().findViewById(R.id.camera_view);
            ad_image = getView().findViewById(R.id.ad_image);
            loadListeners();
            setupToolbar();
            loadCameraAndFiles();
            loadAd();
            ad_image.setOnClickListener(v -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
            // A task cancelled in onDestroyView never reaches onPostExecute, so its flag could
            // stay false; resetting both flags lets detection start again.
            reactangleThreadEnded = true;
            manualThreadEnded = true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlyticsHelper.nonFatalException(new NotRealException("Scanner failed to init, see next Exception"));
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }

    private void loadAd() {
        if (AdsHelper.getInstance().showAds() && ad_image != null) {
            ad_image.setVisibility(View.VISIBLE);
            AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
        }
    }

    private void loadListeners() {
        // The same frame can feed both detectors. Each detector takes it only if its own previous
        // task has ended.
        frameProcessor = frame -> {
            if (reactangleThreadEnded && doWork) {
                rectangleFrame = frame;
                rectangleDetectionAsync = new RectangleDetectionAsync().execute("");
            }
            if (manualThreadEnded && doWork) {
                manualFrame = frame;
                manualDetectionAsync = new ManualDetectionAsync().execute("");
            }
        };

        // Only errors whose message starts with "Resolution" are acted on; all other errors are
        // only logged. In that case the capabilities are queried, a preview resolution is chosen,
        // and its width and height are saved where setupCamera reads them. The camera is then
        // stopped, rebuilt with that size and started.
        cameraErrorListener = cameraException -> {
            LogHelper.getInstance().debug(TAG, "onError: CameraException -> " + cameraException.toString());
            if (cameraException.getMessage().startsWith("Resolution")) {
                LogHelper.getInstance().debug(TAG, "waiting for permissions");
                fotoapparat.getCapabilities().whenDone(capabilities -> {
                    LogHelper.getInstance().debug(TAG, "permissions done. restarting engine");
                    Resolution resolution = OptimalPreviewResolution.getOptimalResolution(capabilities.getPreviewResolutions());
                    PreferencesHelper.setPreferences(getAppCompatActivity(), "resolutionWidth", resolution.width);
                    PreferencesHelper.setPreferences(getAppCompatActivity(), "resolutionHeight", resolution.height);
                    fotoapparat.stop();
                    setupCamera();
                    fotoapparat.start();
                });
            }
        };

        // The search item opens text search and stops scanning; every other item returns false so
        // that it is handled elsewhere.
        toolbarListener = item -> {
            if (item.getItemId() == R.id.toolbar_search) {
                navigationHelper.navigateToTextSearchFragment(getAppCompatActivity());
                doWork = false;
                return true;
            }
            return false;
        };
    }

    private void loadCameraAndFiles() {
        try {
            // The rsError flag is read before populate and written back false only after every
            // step succeeds. A RuntimeException stores true through showSnackBarError, so the next
            // load (retry or a later visit) calls populate(true). For example, a first load
            // throws, true is saved, the retry reads true and passes it on, and on success false
            // is saved.
            boolean rsError = PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "rsError", false);
            mRs = RenderScript.create(getActivity().getApplicationContext());
            setupCamera();
            setupScanListener();
            MatrixAndAllocHelper.getInstance().populate(rsError);
            PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), "rsError", false);
        } catch (RuntimeException e) {
            showSnackBarError(e);
        }
    }

    private void showSnackBarError(RuntimeException e) {
        PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), "rsError", true);
        // Indefinite snackbar with a retry action that repeats the whole camera-and-files load.
        snackbar = Snackbar.make(getView().getRootView(), "Failed to load files needed to scan", Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> {
                    // The camera built by the failed load is already started, so it is stopped
                    // before the reload builds the next one, which is then started in its place.
                    if (fotoapparat != null)
                        fotoapparat.stop();
                    loadCameraAndFiles();
                    if (fotoapparat != null)
                        fotoapparat.start();
                })
                .setActionTextColor(getResources().getColor(R.color.colorAccent));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorToolbar));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams;
        // setting gravity to CENTER moves the bar to the middle of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.gravity = Gravity.CENTER;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }

    protected void setupToolbar() {
        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(toolbarListener);
    }

    private void setupCamera() {
        try {
            // The saved resolution defaults to 640x480 when nothing is stored. The selector below
            // ignores the offered list and always returns this size.
            int resolutionWidth = PreferencesHelper.getPreferences(getAppCompatActivity(), "resolutionWidth", 640);
            int resolutionHeight = PreferencesHelper.getPreferences(getAppCompatActivity(), "resolutionHeight", 480);
            Resolution resolution = new Resolution(resolutionWidth, resolutionHeight);
            fotoapparat = Fotoapparat
                    .with(getActivity())
                    .into(cameraView)
                    .previewScaleType(ScaleType.CenterCrop)
                    .previewResolution(resolutions -> resolution)
                    .exposureCompensation(ExposureCompensationSelectorsKt.defaultExposure())
                    .previewFpsRange(PreviewFpsRangeSelectorsKt.highestNonFixedFps())
                    .lensPosition(LensPositionSelectorsKt.back())
                    .focusMode(SelectorsKt.firstAvailable(
                            FocusModeSelectorsKt.continuousFocusPicture(),
                            FocusModeSelectorsKt.autoFocus(),
                            FocusModeSelectorsKt.fixed()
                    ))
                    .frameProcessor(frameProcessor)
                    .cameraErrorCallback(cameraErrorListener)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupScanListener() {
        // Default listener: records an analytics event and opens the card detail screen for the id
        // converted to Long.
        scanListener = id -> {
            FirebaseAnalyticsHelper.sendEventScanned(id);
            navigationHelper.navigateToCardDetailHolderFragment(getAppCompatActivity(), Long.valueOf(id), null);
        };
    }

    /**
     * Hook that subclasses override; it runs first in setup and does nothing here.
     */
    protected void additionalSetup() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Null when setup failed before the camera was built, or after onDestroyView cleared it.
        if (fotoapparat != null)
            fotoapparat.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (snackbar != null)
            snackbar.dismiss();
        if (fotoapparat != null)
            fotoapparat.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manualFrame = null;
        rectangleFrame = null;
        if (toolbar != null) {
            toolbarListener = null;
            toolbar.setOnMenuItemClickListener(null);
            toolbar = null;
        }
        if (rectangleDetectionAsync != null) {
            // cancel(true) stops the task without onPostExecute, which is why setup resets the
            // thread-ended flags.
            rectangleDetectionAsync.cancel(true);
            rectangleDetectionAsync = null;
        }
        if (manualDetectionAsync != null) {
            manualDetectionAsync.cancel(true);
            manualDetectionAsync = null;
        }
        scanListener = null;
        cameraErrorListener = null;
        fotoapparat = null;
        frameProcessor = null;
        // Frees the buffers that populate filled for detection; loadCameraAndFiles fills them
        // again on the next setup.
        MatrixAndAllocHelper.getInstance().clearMemory();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

    @Override
    protected Integer getBottomNavigationId() {
        return R.id.navigation_scan_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the review request is made each time the screen comes back.
        AppReviewHelper.getInstance().requestReview(getAppCompatActivity());
    }

    @SuppressLint("StaticFieldLeak")
    private class RectangleDetectionAsync extends AsyncTask<String, Void, String> {
        private int imageId = 0;

        @Override
        protected void onPreExecute() {
            reactangleThreadEnded = false;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Mat matIn = new Mat();
                // component2 holds the NV21 bytes and component1 the frame size used for the
                // conversion.
                Bitmap bitmap = Nv21Image.nv21ToBitmap(mRs, rectangleFrame.component2(), rectangleFrame.component1().width, rectangleFrame.component1().height);
                Utils.bitmapToMat(bitmap, matIn);
                // The array is sized by getA_k and filled by the native detection call.
                float[] b = new float[MatrixAndAllocHelper.getInstance().getA_k()];
                // A positive return means detection succeeded. Any id of 0 or less, a failed
                // detection or an exception all become -1, so only positive ids are reported.
                if (CytevoUtils.rectangleDetectionToRs(matIn.getNativeObjAddr(), 0, b) > 0) {
                    MatrixAndAllocHelper.getInstance().setMatB(b);
                    imageId = MatrixAndAllocHelper.getInstance().createScriptImage(threshold);
                    if (imageId <= 0)
                        imageId = -1;
                } else {
                    imageId = -1;
                }
            } catch (Exception e) {
                imageId = -1;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (imageId > 0) {
                    // A rectangle match also drops any pending manual candidate so that it cannot
                    // pair with a later manual run.
                    manualStikeOne = 0;
                    scanListener.onScan(imageId);
                    doWork = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even if the listener throws, so this detector always accepts the next frame
                // unless doWork was cleared.
                rectangleFrame = null;
                reactangleThreadEnded = true;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ManualDetectionAsync extends AsyncTask<String, Void, String> {
        private int imageId = 0;

        @Override
        protected void onPreExecute() {
            manualThreadEnded = false;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Mat matIn = new Mat();
                Bitmap bitmap = Nv21Image.nv21ToBitmap(mRs, manualFrame.component2(), manualFrame.component1().width, manualFrame.component1().height);
                Utils.bitmapToMat(bitmap, matIn);
                float[] b = new float[MatrixAndAllocHelper.getInstance().getA_k()];
                if (CytevoUtils.manualDetectionToRs(matIn.getNativeObjAddr(), 0, b) > 0) {
                    MatrixAndAllocHelper.getInstance().setMatB(b);
                    imageId = MatrixAndAllocHelper.getInstance().createScriptImage(threshold);
                    if (imageId <= 0)
                        imageId = -1;
                } else {
                    imageId = -1;
                }
            } catch (Exception e) {
                imageId = -1;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (imageId > 0) {
                    if (manualStikeOne > 0) { // second strike manual analysis
                        if (imageId == manualStikeOne) {
                            manualStikeOne = 0;
                            scanListener.onScan(imageId);
                            doWork = false;
                        } else {
                            manualStikeOne = 0;
                        }
                    }
                    if (manualStikeOne == 0) // first strike manual analysis
                        manualStikeOne = imageId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                manualFrame = null;
                manualThreadEnded = true;
            }
        }
    }
}
