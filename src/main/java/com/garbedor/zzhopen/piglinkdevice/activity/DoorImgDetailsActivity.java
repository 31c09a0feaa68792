/*
 * Full-screen viewer for one captured door image. Its JPEG-or-similar bytes and a time label
 * arrive as intent extras and are decoded and shown on every resume. A single tap on the zoomable
 * image closes the screen.
 */
package com.garbedor.zzhopen.piglinkdevice.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.widget.ZoomImageView;

public class DoorImgDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_time_iv)
    TextView tvTimeIv;
    @BindView(R.id.imageView)
    ZoomImageView imageView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_door_img_details;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        imageView.setOnOneClickListener(new ZoomImageView.OneClickListener() {
            @Override
            public void onOneClickListener() {
                // finishAfterTransition plays any shared-element return transition before
                // finishing, and simply finishes where there is none.
                ActivityCompat.finishAfterTransition(DoorImgDetailsActivity.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The launching intent must carry the "image" bytes; if the extra is absent, byteArray is
        // null and reading its length throws.
        byte[] byteArray = getIntent().getByteArrayExtra("image");
        String time = getIntent().getStringExtra("time");
        // BitmapFactory returns null for bytes it cannot decode, so the view is then given no
        // image.
        Bitmap bmpout = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        imageView.setImageBitmap(bmpout);
        tvTimeIv.setText(time);
    }


}
