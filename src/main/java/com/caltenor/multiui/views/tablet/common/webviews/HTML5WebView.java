/*
 * Embeds a WebView in a layout it builds for itself and lets HTML5 video go full screen in a
 * separate container. init wraps an inflated frame in mLayout and adds the web view to that
 * frame's main content area, so callers attach getLayout to their hierarchy rather than the web
 * view. While a custom view is shown, the web view is hidden. It returns when hideCustomView is
 * called or when the page's video ends and reports back through a JavaScript bridge. The touch and
 * focus handlers request focus again so the page keeps receiving input.
 */
package com.caltenor.multiui.views.tablet.common.webviews;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.caltenor.multiui.R;

public class HTML5WebView extends WebView implements View.OnFocusChangeListener
{
	static final String LOGTAG = "HTML5WebView";
	private MyWebChromeClient mWebChromeClient;

	private Context mContext;
	private FrameLayout mContentView;
	private FrameLayout mBrowserFrameLayout;
	private FrameLayout mLayout;

	/**
	 * Non-null exactly while a full-screen view is shown; inCustomView, onKeyDown and both chrome
	 * callbacks test it.
	 */
	private View mCustomView;
	private FrameLayout mCustomViewContainer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	/**
	 * One shared instance, used so the browser frame fills mLayout.
	 */
	static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


	/**
	 * Reports a scroll from the current position to itself, which runs the scroll-changed handling
	 * without moving the content.
	 */
	public void fixFocusLost()
	{
		onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
	}

	public ViewGroup getParentView()
	{
		return this.mLayout;
	}
    private Fragment parentFragment;

	private void init(Context context)
	{
		mContext = context;
		// The cast requires the context to be an Activity; any other context throws
		// ClassCastException here.
		Activity a = (Activity) mContext;

		// Create the layouts for the view, it's composed of a browser frame
		this.mLayout = new FrameLayout(context);

		this.mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(R.layout.custom_screen, null);
		this.mContentView = (FrameLayout) this.mBrowserFrameLayout.findViewById(R.id.main_content);
		this.mCustomViewContainer = (FrameLayout) this.mBrowserFrameLayout .findViewById(R.id.fullscreen_custom_content);
		this.mLayout.addView(this.mBrowserFrameLayout, COVER_SCREEN_PARAMS);


		this.mWebChromeClient = new MyWebChromeClient();
		setWebChromeClient(this.mWebChromeClient);

		// Returns false so the web view still handles each touch itself after focus is requested.
		this.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View vew, MotionEvent event)
            {
            	fixFocusLost();

				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
				{
					if (!vew.hasFocus())
					{
						vew.requestFocus(View.FOCUS_DOWN);
						vew.requestFocusFromTouch();
					}
				}

                return false;
            }
        });

        // Exposed to page scripts as _VideoEnabledWebView. Bridge methods run off the UI thread,
        // so the hide is posted to the main looper before any views are touched.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notifyVideoEnd() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebChromeClient != null)
                            mWebChromeClient.onHideCustomView();
                    }
                });
            }
        }, "_VideoEnabledWebView");

		setFocusable(true);
		

		// Places the web view inside the inflated frame, so attaching getLayout is enough to show
		// it.
		this.mContentView.addView(this);
	}

	public HTML5WebView(Context context)
	{
		super(context);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public FrameLayout getLayout()
	{
		return mLayout;
	}

	public boolean inCustomView()
	{
		return (mCustomView != null);
	}

	public void hideCustomView()
	{
		mWebChromeClient.onHideCustomView();
	}

	private class MyWebChromeClient extends WebChromeClient
	{
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		{
			HTML5WebView.this.setVisibility(View.GONE);

			// if a view already exists then immediately terminate the new one
			if (mCustomView != null)
			{
				callback.onCustomViewHidden();
				return;
			}

			// Adds a one-time ended listener to the page's first video element. The listener calls
			// back through the bridge, so the full-screen view closes when playback finishes.
			String prepareVideo = "javascript:" +
					"video = document.getElementsByTagName('video')[0];" +
					"if (video !== undefined) {" +
					"function video_ended() {" +
					"video.removeEventListener('ended', video_ended);" +
					"_VideoEnabledWebView.notifyVideoEnd();" +
					"}" +
					"video.addEventListener('ended', video_ended);" +
					"}";
			HTML5WebView.this.loadUrl(prepareVideo);

			// Add the custom view to its container.
			mCustomView = view;
            // Tapping the full-screen view runs a script that plays or pauses the page's first
            // video.
            mCustomView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    String jsHandleClick =
					          "javascript:video = document.getElementsByTagName('video')[0];"
							+ "if (video !== undefined) {"
							+ "if(video.paused) {"
							+ "video.play(); "
                            + "} else {"
                            + "video.pause();"
                            + "}"
                            + "}";
                    HTML5WebView.this.loadUrl(jsHandleClick);
                    mCustomView.requestFocus();
                }
            });
			mCustomViewContainer.addView(mCustomView);
			mCustomView.requestFocus();
			// Kept so that onHideCustomView can tell the web view the custom view is gone.
			mCustomViewCallback = callback;

			// Show the custom view container.
			mCustomViewContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView()
		{
			// Returns early when nothing is shown, so the bridge callback and hideCustomView can
			// both run without effect on a view already hidden.
			if (mCustomView == null) return;

			// Hide the custom view.
			mCustomView.setVisibility(View.GONE);

			// Remove the custom view from its container.
			mCustomViewContainer.removeView(mCustomView);
			// Cleared before the callback fires, so inCustomView reports false from then on.
			mCustomView = null;
			mCustomViewContainer.setVisibility(View.GONE);
			mCustomViewCallback.onCustomViewHidden();

			// Show the content view.
			HTML5WebView.this.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Goes back in the history on the back key when no custom view is shown.
	 * 
	 * @return whether the key was handled
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back moves to the previous page only when no full-screen view is shown and history
		// exists; otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (mCustomView == null)
			{
				// Try to go back
				if (canGoBack())
				{
					goBack();
					return true;
				}
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}


    /**
     * Set the parent Fragment.
     *
     * @param fragment The Fragment.
     */
    public void setParentFragment(Fragment fragment)
    {
        this.parentFragment = fragment;
    }


	/**
	 * When the view loses focus, this replays the scroll hook and requests focus again.
	 */
	@Override
	public void onFocusChange(View vew, boolean hasFocus)
	{
		if (!hasFocus)
		{
			fixFocusLost();
			vew.requestFocus();
		}
	}
}
