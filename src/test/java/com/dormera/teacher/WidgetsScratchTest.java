package com.dormera.teacher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormera.teacher.widget.*;
import com.dormera.teacher.widget.area.wheel.*;
import com.dormera.teacher.widget.area.wheel.adapters.ArrayWheelAdapter;
import com.dormera.teacher.widget.cropper.*;
import com.dormera.teacher.widget.frescoimageviewer.ImageViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsScratchTest {

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void autoLoad() {
        Activity a = activity();
        AutoLoadListView lv = new AutoLoadListView(a);
        final int[] calls = {0};
        lv.setOnLoadMoreListener(() -> calls[0]++);
        lv.setPageSize(10);
        lv.setNoJoinPageCount(0);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) data.add("row" + i);
        ArrayAdapter<String> ad = new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, data);
        lv.setAdapter(ad);
        a.setContentView(lv, new ViewGroup.LayoutParams(-1, 300));
        shadowOf(Looper.getMainLooper()).idle();
        lv.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("calls after 10 rows: " + calls[0]);
        assertEquals(1, calls[0]);
        for (int i = 0; i < 5; i++) data.add("x" + i);
        ad.notifyDataSetChanged();
        lv.setSelection(14);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    @Test
    public void wheelAndPicker() {
        Activity a = activity();
        AddressPickerDialog d = new AddressPickerDialog(a);
        d.setCanceledOnTouchOutside(true);
        d.show();
        final String[] got = {null};
        d.setAddresskListener(t -> got[0] = t);
        WheelView w = d.findViewById(R.id.widget_picker_wheel);
        final int[] changes = {0};
        w.addChangingListener((wheel, o, n) -> changes[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("wheel size " + w.getWidth() + "x" + w.getHeight());
        // drag up by 3.3 items
        long t = SystemClock.uptimeMillis();
        float h = w.getHeight() / 5f;
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 300 - h * 0.33f * i, 0));
        }
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 300 - h * 3.3f, 0));
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); w.computeScroll(); }
        System.out.println("current " + w.getCurrentItem() + " changes " + changes[0]);
        assertEquals(3, w.getCurrentItem());
        d.findViewById(R.id.widget_picker_sure).performClick();
        assertEquals("4", got[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void folder() {
        Activity a = activity();
        FolderTextView tv = new FolderTextView(a);
        a.setContentView(tv, new ViewGroup.LayoutParams(300, -2));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 30; i++) sb.append("这是一段很长的要求文字");
        tv.setText(sb.toString());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("folded: " + tv.getText() + " lines " + tv.getLineCount());
        assertTrue(tv.getText().toString().endsWith("展开"));
        tv.performClick();
        assertTrue(tv.getText().toString().endsWith("收起"));
        tv.setText("短");
        assertEquals("短", tv.getText().toString());
    }

    @Test
    public void tabs() {
        Activity a = activity();
        CommonTabLayout tl = new CommonTabLayout(a, null);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("待点评", 0, 0));
        tabs.add(new TabEntity("已点评", 0, 0));
        tl.setTabData(tabs);
        final int[] sel = {-1};
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int p) { sel[0] = p; }
            public void onTabReselect(int p) { sel[0] = 100 + p; }
        });
        a.setContentView(tl);
        tl.getChildAt(1).performClick();
        assertEquals(1, sel[0]);
        assertTrue(tl.getChildAt(1).isSelected());
        tl.getChildAt(1).performClick();
        assertEquals(101, sel[0]);
        tl.setCurrentTab(0);
        assertTrue(tl.getChildAt(0).isSelected());
    }

    @Test
    public void viewer() {
        Activity a = activity();
        new ImageViewer.Builder<>(a, Arrays.asList("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"))
                .setFormatter(new ImageViewer.Formatter<String>() { public String format(String s) { return s; } })
                .allowSwipeToDismiss(true).setStartPosition(1).hideStatusBar(true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        android.support.v4.view.ViewPager p = (android.support.v4.view.ViewPager) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, p.getCurrentItem());
    }

    @Test
    public void crop() throws Exception {
        Activity a = activity();
        Bitmap bm = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        File f = new File(a.getCacheDir(), "src.png");
        try (FileOutputStream out = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        CropImage.activity(Uri.fromFile(f)).setGuidelines(CropImageView.Guidelines.ON).setBorderLineColor(0xff43b7ff)
                .setBorderCornerColor(0xff43b7ff).setMultiTouchEnabled(true).start(a);
        org.robolectric.shadows.ShadowActivity.IntentForResult ifr = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(203, ifr.requestCode);
        Intent started = ifr.intent;
        ActivityController<CropImageActivity> c = Robolectric.buildActivity(CropImageActivity.class, started).setup();
        CropImageActivity ca = c.get();
        assertFalse(ca.isFinishing());
        ca.findViewById(R.id.widget_crop_sure).performClick();
        assertTrue(ca.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ca).getResultCode());
        CropImage.ActivityResult r = CropImage.getActivityResult(shadowOf(ca).getResultIntent());
        System.out.println("crop -> " + r.getUri() + " " + new File(r.getUri().getPath()).length());
        assertTrue(new File(r.getUri().getPath()).length() > 0);
        // missing source -> 204
        Intent bad = new Intent(a, CropImageActivity.class).setData(Uri.fromFile(new File(a.getCacheDir(), "none.png")));
        CropImageActivity ba = Robolectric.buildActivity(CropImageActivity.class, bad).setup().get();
        assertEquals(204, shadowOf(ba).getResultCode());
        assertNotNull(CropImage.getActivityResult(shadowOf(ba).getResultIntent()).getError());
    }
}
