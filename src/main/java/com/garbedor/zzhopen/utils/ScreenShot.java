/*
 * Draws a view onto a white ARGB_8888 bitmap and writes it as name.png into a share folder,
 * returning the absolute path, or an empty string when the view has no size or saving fails. Both
 * public methods measure and draw, then pass the bitmap to save, which recycles it.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图: draws a view into a PNG file for sharing and returns the file's path ("" on failure).
 */
public class ScreenShot {

    private ScreenShot() {
    }

    /**
     * The whole content of a scroll view, also the part scrolled out of sight.
     */
    public static String saveScrollViewBitmap(ViewGroup scrollView, String name) {
        // Summing the children's heights covers the content scrolled out of sight, not only the
        // visible area: one 3000 px child in a 1200 px tall view gives a 3000 px bitmap.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return save(scrollView.getContext(), bitmap, name);
    }

    /**
     * The row at position of a recycler view.
     */
    public static String shotRecyclerView(RecyclerView recyclerView, int position, String name) {
        // Only a row that is currently laid out has a view, so a position off screen gives null
        // and an empty path.
        View item = recyclerView.getLayoutManager() == null ? null
                : recyclerView.getLayoutManager().findViewByPosition(position);
        if (item == null || item.getWidth() <= 0 || item.getHeight() <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        item.draw(canvas);
        return save(recyclerView.getContext(), bitmap, name);
    }

    private static String save(Context context, Bitmap bitmap, String name) {
        // getExternalFilesDir gives null when external storage is unavailable; the internal files
        // folder is then used.
        File dir = context.getExternalFilesDir("share");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "share");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Recycled on every path, success or failure, so callers must not touch the bitmap
            // after save.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
