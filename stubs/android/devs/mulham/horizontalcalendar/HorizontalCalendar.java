/*
 * Stand-in for the horizontal calendar library, which no registry here serves, with only the
 * members that ResultFragment calls. The RecyclerView with the given id shows the days from the
 * range's start to its end, datesNumberOnScreen at a time, each with its top, middle and bottom
 * text in the configured formats, colours and sizes. The default day starts selected and in view;
 * tapping a day selects it and calls the listener. Building it calls no listener.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.Calendar;

public class HorizontalCalendar {
    private static final double DAY_MILLIS = 24 * 60 * 60 * 1000;
    private final Builder builder;
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        this.builder = builder;
        RecyclerView recyclerView = builder.activity.findViewById(builder.viewId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(builder.activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DaysAdapter());
        selectedPosition = positionOf(builder.defaultSelectedDate);
        layoutManager.scrollToPositionWithOffset(Math.max(0, selectedPosition - builder.datesNumberOnScreen / 2), 0);
    }

    public Config getConfig() {
        return builder.config;
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private int positionOf(Calendar date) {
        // Rounded, so that a day that gains or loses a daylight-saving hour still counts as one.
        return (int) Math.round((startOfDay(date).getTimeInMillis() - startOfDay(builder.startDate).getTimeInMillis()) / DAY_MILLIS);
    }

    private Calendar dateAt(int position) {
        Calendar day = startOfDay(builder.startDate);
        day.add(Calendar.DAY_OF_MONTH, position);
        return day;
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // The layout manager knows the calendar's width already while measuring it, before the
            // calendar itself is laid out.
            int width = ((RecyclerView) parent).getLayoutManager().getWidth() / builder.datesNumberOnScreen;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < 3; i++) {
                cell.addView(new TextView(parent.getContext()));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Config config = builder.config;
            Calendar day = dateAt(position);
            boolean selected = position == selectedPosition;
            LinearLayout cell = (LinearLayout) holder.itemView;
            show((TextView) cell.getChildAt(0), config.formatTopText, day, config.showTopText,
                    selected ? config.selectedTextColor : config.textColor, config.sizeTopText);
            show((TextView) cell.getChildAt(1), config.formatMiddleText, day, true,
                    selected ? config.selectedMiddleColor : config.middleColor, config.sizeMiddleText);
            show((TextView) cell.getChildAt(2), config.formatBottomText, day, config.showBottomText,
                    selected ? config.selectedTextColor : config.textColor, config.sizeTopText);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping here only re-marks the day and calls the listener at once; the
                    // library also scrolls the tapped day to the centre of the calendar.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    if (calendarListener != null) {
                        calendarListener.onDateSelected(dateAt(selectedPosition), selectedPosition);
                    }
                }
            });
        }

        private void show(TextView text, String format, Calendar day, boolean shown, int color, float size) {
            text.setVisibility(shown ? View.VISIBLE : View.GONE);
            text.setText(DateFormat.format(format, day));
            text.setTextColor(color);
            text.setTextSize(size);
        }

        @Override
        public int getItemCount() {
            return positionOf(builder.endDate) + 1;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private final Config config = new Config(this);
        private Calendar startDate, endDate, defaultSelectedDate = Calendar.getInstance();
        private int datesNumberOnScreen = 5;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesNumberOnScreen) {
            this.datesNumberOnScreen = datesNumberOnScreen;
            return this;
        }

        public Config configure() {
            return config;
        }

        public Builder defaultSelectedDate(Calendar defaultSelectedDate) {
            this.defaultSelectedDate = defaultSelectedDate;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    /**
     * How each day's texts look: set through configure() before build(), or getConfig() after it
     * and before the days are laid out.
     */
    public static class Config {
        private final Builder builder;
        private String formatTopText = "EEE", formatMiddleText = "dd", formatBottomText = "MMM";
        private boolean showTopText = true, showBottomText = true;
        private int textColor = Color.GRAY, selectedTextColor = Color.BLACK;
        private int middleColor = Color.GRAY, selectedMiddleColor = Color.BLACK;
        private float sizeTopText = 14f, sizeMiddleText = 24f;

        private Config(Builder builder) {
            this.builder = builder;
        }

        public Config formatTopText(String format) {
            formatTopText = format;
            return this;
        }

        public Config formatMiddleText(String format) {
            formatMiddleText = format;
            return this;
        }

        public Config formatBottomText(String format) {
            formatBottomText = format;
            return this;
        }

        public Config showTopText(boolean show) {
            showTopText = show;
            return this;
        }

        public Config showBottomText(boolean show) {
            showBottomText = show;
            return this;
        }

        public Config textColor(int color, int selectedColor) {
            textColor = color;
            selectedTextColor = selectedColor;
            return this;
        }

        public Config colorTextMiddle(int color, int selectedColor) {
            middleColor = color;
            selectedMiddleColor = selectedColor;
            return this;
        }

        public Config setSizeTopText(float size) {
            sizeTopText = size;
            return this;
        }

        public Config setSizeMiddleText(float size) {
            sizeMiddleText = size;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
