// Working replacement for borax12's MaterialDateRangePicker: a dialog for picking a date range. Two
// tabs (the start and end titles) each show a date picker, both opening on the date given to
// newInstance; the confirm button hands the start and end dates (months from 0) to the listener
// and closes the dialog, cancel just closes it. The plain date pickers don't shade the range, so
// the auto-highlight choice is only kept.
package com.borax12.materialdaterangepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private static final int SELECTED_COLOR = 0xFF347FFF;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private String startTitle = "开始";
    private String endTitle = "结束";
    private boolean autoHighlight;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(getActivity());
        TextView startTab = tab(startTitle);
        TextView endTab = tab(endTitle);
        tabs.addView(startTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(endTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(tabs);

        DatePicker startPicker = new DatePicker(getActivity());
        DatePicker endPicker = new DatePicker(getActivity());
        startPicker.init(year, monthOfYear, dayOfMonth, null);
        endPicker.init(year, monthOfYear, dayOfMonth, null);
        root.addView(startPicker);
        root.addView(endPicker);
        startTab.setOnClickListener(v -> showTab(startTab, endTab, startPicker, endPicker));
        endTab.setOnClickListener(v -> showTab(endTab, startTab, endPicker, startPicker));
        showTab(startTab, endTab, startPicker, endPicker);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        TextView cancel = tab("取消");
        TextView ok = tab("确定");
        cancel.setTextColor(UNSELECTED_COLOR);
        ok.setTextColor(SELECTED_COLOR);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onDateSet(this, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                        endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    private TextView tab(String text) {
        TextView tab = new TextView(getActivity());
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setGravity(Gravity.CENTER);
        tab.setText(text);
        return tab;
    }

    private static void showTab(TextView shownTab, TextView hiddenTab, DatePicker shown, DatePicker hidden) {
        shownTab.setTextColor(SELECTED_COLOR);
        hiddenTab.setTextColor(UNSELECTED_COLOR);
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }
}
