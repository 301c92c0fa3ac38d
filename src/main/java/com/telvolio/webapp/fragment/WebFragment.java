/*
 * Shows the page named by the web_url string in a JavaScript-enabled WebView and answers the
 * page's file inputs. When the page opens a file chooser, its callback is kept and an UploadDialog
 * offers album, video or camera. The row tapped starts a pick or capture activity; its result, or
 * a cancelled dialog, answers the kept callback once with the chosen Uri or null.
 */
package com.telvolio.webapp.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvolio.webapp.dialog.UploadDialog;
import com.telvolio.webapp.ke.R;

/** Shows the app's web page; a file the page asks for is picked through UploadDialog. */
public class WebFragment extends Fragment implements UploadDialog.OnUploadListener, DialogInterface.OnCancelListener {

    /**
     * The camera's row in the dialog and so its request code, by which onActivityResult knows to
     * use cameraUri.
     */
    private static final int CAMERA = 2;
    /**
     * Held from the chooser opening until answer hands it a result, then null.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private Uri cameraUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView this fragment will answer callback.
                filePathCallback = callback;
                new UploadDialog(getContext()).showForFragment(WebFragment.this);
                return true;
            }
        });
        webView.loadUrl(getString(R.string.web_url));
        return webView;
    }

    /** Starts the picker for the row: 0 album, 1 video, 2 camera; the request code is the row. */
    @Override
    public void onUploadClick(int position) {
        Intent intent;
        if (position == CAMERA) {
            // The camera writes into a new empty MediaStore image row made here, and that row's
            // Uri is what the page receives.
            cameraUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            // Position 0 asks for images and any other non-camera row for videos.
            intent = new Intent(Intent.ACTION_PICK).setType(position == 0 ? "image/*" : "video/*");
        }
        // The row doubles as the request code, for example row 1 starts a video pick with code 1.
        startActivityForResult(intent, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A capture result carries no Uri, so the one made before capture is used; a pick takes
        // data's Uri, or null when no data came back.
        Uri picked = requestCode == CAMERA ? cameraUri : data == null ? null : data.getData();
        // Any result but RESULT_OK, such as backing out of the picker, answers null.
        answer(resultCode == Activity.RESULT_OK ? picked : null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Closing the dialog without tapping a row answers null.
        answer(null);
    }

    /** The page asks again only once its callback is answered. */
    private void answer(Uri uri) {
        if (filePathCallback != null) {
            // A null array tells the page no file was chosen; a pick goes as a one-element array.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so a later result or cancel can't answer the same callback twice.
            filePathCallback = null;
        }
    }
}
