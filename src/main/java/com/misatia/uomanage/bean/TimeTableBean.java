/*
 * A weekly timetable. weeks holds one WeeksBean per day, and each day holds its CoursesBean
 * lessons. max is the largest number of lessons on any day and sets the grid's row count. Days
 * with fewer lessons leave the remaining rows empty. total is a string count.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 课表：max 最多的节数（表格行数），total 课程数，weeks 一周每天一列
 */
public class TimeTableBean {
    /**
     * Example: lesson counts 2, 4 and 1 across the days give max 4, so the grid has 4 rows.
     * Because max is a primitive, an unset value gives 0 rows.
     */
    private int max;

    private String total;

    /**
     * The list order is the column order; nothing here sorts days by date.
     */
    private List<WeeksBean> weeks;

    public int getMax() {
        return max;
    }

    public String getTotal() {
        return total;
    }

    public List<WeeksBean> getWeeks() {
        return weeks;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWeeks(List<WeeksBean> weeks) {
        this.weeks = weeks;
    }

    /**
     * 一天：name 星期，date 日期，courses 当天的课
     */
    public static class WeeksBean {
        private String name;

        private String date;

        /**
         * This may be empty or null for a day without lessons; such a day still takes up a column.
         */
        private List<CoursesBean> courses;

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 一节课：title 课程名，time 时间
         */
        public static class CoursesBean {
            /**
             * title and time are display strings, and time is not parsed.
             */
            private String title;

            private String time;

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
