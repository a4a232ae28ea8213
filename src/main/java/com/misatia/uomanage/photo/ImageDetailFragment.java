/*
 * Fragment that shows one zoomable image given a path relative to ApiUrls.apiBaseUrl. newInstance
 * stores the path in the arguments, onCreate reads it back, onCreateView inflates the layout and
 * attaches PhotoViewAttacher to the image, and onActivityCreated starts the load. The framework
 * calls these in that order, so both url and imageView are set when loading begins.
 */
package com.misatia.uomanage.photo;

import android.os.Bundle;
import com.misatia.uomanage.R;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.misatia.uomanage.util.ApiUrls;
import com.misatia.uomanage.util.ImageLoaderUtils;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {

	private String url;
	private ImageView imageView;
    private PhotoViewAttacher photoViewAttacher;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		// The url goes in the arguments bundle, not a field, so it is restored when the framework
		// re-creates the fragment.
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The full address is built by prefixing the base URL, for example base + "img/a.jpg". The
		// placeholder image is shown while the load is in progress.
		ImageLoaderUtils.displayImage(getContext(), ApiUrls.apiBaseUrl+url, imageView, R.mipmap.image_placeholder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are null only when the fragment was built without newInstance, which
		// leaves url null.
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		ImageView otherImage = (ImageView) v.findViewById(R.id.error_image);
		// The attacher takes over the ImageView's touch handling to provide pinch-zoom and
		// panning.
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {

			}
		});

		final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

}
