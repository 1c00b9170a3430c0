// Working replacement for Android-PickerView's TimePickerView: a date/time picker of up to six
// wheels (year, month, day, hour, minute, second; setType picks the ones shown, the others keep
// the starting date's values). The wheels only offer values inside the range (1900-2100 when
// none is set): each wheel's choices follow the ones before it, e.g. the day wheel has the days
// of the chosen month. Each turn of a wheel reports the date to the change listener; the confirm
// button reports it to the select listener and closes the picker, cancel just closes it.
// As a dialog the picker is the dialog's content; otherwise show() lays it over the decor view.
// With setLayoutRes the picker is that layout, whose wheels have the library's ids (year, month,
// day, hour, min, second); without it the picker builds its own title bar and wheels.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.wheelview.adapter.WheelAdapter;
import com.bigkoo.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELD_MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] FIELD_MAX = {2100, 12, 31, 23, 59, 59};

    private final PickerOptions options;
    private final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] low = new int[6];
    private final int[] start;
    private final int[] end;
    private Dialog dialog;
    private boolean showing;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                wheels[i] = id != 0 ? custom.findViewById(id) : null;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            buildDefaultLayout();
        }

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
        } else {
            rootView.setOnClickListener(v -> {
                if (options.cancelable) dismiss();
            });
        }

        start = fields(options.startDate != null ? options.startDate : calendar(FIELD_MIN, 1));
        end = fields(options.endDate != null ? options.endDate : calendar(FIELD_MAX, 31));
        int[] date = fields(options.date != null ? options.date : Calendar.getInstance());
        System.arraycopy(compare(date, start) < 0 ? start : compare(date, end) > 0 ? end : date, 0, values, 0, 6);
        initWheels();
    }

    /**
     * withAnim is ignored here and the picker appears at once, unlike the library, which animates
     * the content in when withAnim is true.
     */
    public void show(boolean withAnim) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (showing) return;
        ViewGroup decorView = options.decorView;
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (decorView != null) {
            decorView.addView(rootView);
            showing = true;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * Private here, unlike the library, where dismiss() and returnData() are public, so that a
     * custom layout's own buttons can close the picker or report its date.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (showing) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            showing = false;
        }
    }

    private void buildDefaultLayout() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(options.textContentCancel, options.textColorCancel, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(options.textContentConfirm, options.textColorConfirm, padding);
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(getTime(), v);
            }
            dismiss();
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private void initWheels() {
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setGravity(options.textGravity);
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = low[field] + index;
                updateWheels(field + 1);
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        updateWheels(0);
    }

    /** Gives each wheel from the given one on the values allowed by the wheels before it. */
    private void updateWheels(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int naturalMin = i == 0 ? start[0] : FIELD_MIN[i];
            int naturalMax = i == 0 ? end[0] : i == 2 ? daysInMonth(values[0], values[1]) : FIELD_MAX[i];
            int lo = atStart ? start[i] : naturalMin;
            int hi = atEnd ? Math.min(end[i], naturalMax) : naturalMax;
            if (hi < lo) hi = lo;
            low[i] = lo;
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            if (wheels[i] != null) {
                wheels[i].setAdapter(new NumberAdapter(lo, hi));
                wheels[i].setCurrentItem(values[i] - lo);
            }
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static Calendar calendar(int[] fields, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(fields[0], fields[1] - 1, day, fields[3], fields[4], fields[5]);
        return calendar;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) return Integer.compare(a[i], b[i]);
        }
        return 0;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static final class NumberAdapter implements WheelAdapter<Integer> {

        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
