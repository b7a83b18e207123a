/*
 * Shows a list of pictures in a fullscreen black dialog, one page per picture, swiped sideways,
 * with each picture loaded from its URL by Glide when its page is created. The constructor only
 * records the 1-based start page. show(photos) builds the ViewPager and its adapter over that
 * list, selects the start page, sets the pager as content and then shows the dialog.
 */
package com.bradatec.cunji.view.showphoto.Photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Fullscreen picture viewer: one page per picture, swiped sideways; a tap closes it.
 */
public class MultiPhotoDialog extends Dialog {

    /**
     * 1-based and not checked here; show(photos) clamps it to the pages that exist.
     */
    private int startPage;

    /**
     * @param startPage the 1-based page shown first
     */
    public MultiPhotoDialog(Context context, int startPage) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.startPage = startPage;
    }

    public void show(final ArrayList<PhotoInfo> photos) {
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on a picture closes the whole dialog.
                        dismiss();
                    }
                });
                Glide.with(container.getContext()).load(photos.get(position).url).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Called when the pager drops a page; the ImageView is built again if the user
                // swipes back.
                container.removeView((View) object);
            }
        });
        // Turns the 1-based page into a 0-based index and clamps it. With 3 photos: 1 gives 0, 9
        // gives 2, and 0 or less gives 0. An empty list gives max(0, -1) = 0.
        viewPager.setCurrentItem(Math.max(0, Math.min(startPage - 1, photos.size() - 1)));
        setContentView(viewPager);
        show();
    }
}
