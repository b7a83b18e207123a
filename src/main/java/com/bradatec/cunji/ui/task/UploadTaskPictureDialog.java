/*
 * Builds a dialog in code and anchors it to the bottom of the screen: a title, a horizontal strip
 * of picture thumbnails, and two buttons for adding pictures and completing the task. The dialog
 * only displays and forwards. Add, complete, delete and dismiss all go to the listener, which owns
 * the picture list and passes it back through setPicDataList. Every callback calls the listener
 * without a null check, so it must be set before any button is pressed or the dialog is dismissed.
 * onStart empties the strip on each show, so setPicDataList must be called after show() for its
 * thumbnails to remain.
 */
package com.bradatec.cunji.ui.task;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.bean.UploadPicBean;
import com.bradatec.cunji.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 交任务：上传任务照片（添加、删除），完成后交付
 */
public class UploadTaskPictureDialog extends Dialog {

    /**
     * Set through setTaskPictureLinstener and called by every button, delete label and dismiss.
     */
    private OnTaskPictureLinstener taskPictureLinstener;
    /**
     * Null until onCreate runs. setPicDataList checks it so that it can build the views first.
     */
    private LinearLayout llPictures;

    public interface OnTaskPictureLinstener {
        void onAddPicture();

        void compeleteTask();

        void dismissPopWindow();

        /**
         * position is the index in the list last passed to setPicDataList.
         */
        void deletePicture(int position);
    }

    public UploadTaskPictureDialog(Context context) {
        super(context, R.style.SercurityDialogTheme);
    }

    public void setTaskPictureLinstener(OnTaskPictureLinstener taskPictureLinstener) {
        this.taskPictureLinstener = taskPictureLinstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Padding and the sizes below are raw pixels, not dp.
        root.setPadding(30, 30, 30, 30);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("上传任务照片（最少三张）");
        tvTitle.setTextSize(16);
        root.addView(tvTitle);

        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        llPictures = new LinearLayout(getContext());
        scrollView.addView(llPictures);
        // The strip is 300 px tall and scrolls sideways when the thumbnails overflow it.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));

        LinearLayout llButtons = new LinearLayout(getContext());
        Button btnAdd = new Button(getContext());
        btnAdd.setText("添加照片");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskPictureLinstener.onAddPicture();
            }
        });
        Button btnComplete = new Button(getContext());
        btnComplete.setText("完成任务");
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskPictureLinstener.compeleteTask();
            }
        });
        // Width 0 with weight 1 on each button splits the row into equal halves.
        llButtons.addView(btnAdd, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        llButtons.addView(btnComplete, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(llButtons);
        setContentView(root);

        // Set after setContentView: full width, height fitted to the content, anchored at the
        // bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        // Runs on every dismissal, whether from a button, the back key or a touch outside.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                taskPictureLinstener.dismissPopWindow();
            }
        });
    }

    /**
     * 每次交任务，调用方都新建空的照片列表再 show()
     */
    @Override
    protected void onStart() {
        super.onStart();
        llPictures.removeAllViews();
    }

    /**
     * 显示已上传的照片，点“删除”删掉对应的一张
     */
    public void setPicDataList(List<UploadPicBean> picDataList) {
        if (llPictures == null) {
            // create() runs onCreate without showing the dialog, so llPictures exists before the
            // first show.
            create();
        }
        // The strip is rebuilt on every call, so earlier thumbnails never pile up.
        llPictures.removeAllViews();
        for (int i = 0; i < picDataList.size(); i++) {
            // A final copy is needed for the listener, so the third thumbnail's delete reports 2.
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(10, 10, 10, 10);
            ImageView ivPicture = new ImageView(getContext());
            ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.getInstance().loadImage(picDataList.get(i).getPath(), ivPicture);
            // Each thumbnail is a 200x200 px center crop of the picture's path.
            item.addView(ivPicture, new LinearLayout.LayoutParams(200, 200));
            TextView tvDelete = new TextView(getContext());
            tvDelete.setText("删除");
            tvDelete.setGravity(Gravity.CENTER);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskPictureLinstener.deletePicture(position);
                }
            });
            item.addView(tvDelete);
            llPictures.addView(item);
        }
    }
}
