/*
 * Models the points page as a tree of plain beans. The top level has a total, rule text and a
 * welfare flag, plus one Welfare block and a list of Task groups; each group owns TaskList rows,
 * and each row may carry ToastList messages. Every getter hands back the stored object or list
 * itself, so a caller that edits a returned list edits the bean. PointTast stands apart: it is a
 * flat row type mixing group-level (*_main) and row-level fields, no IntegralBean field refers to
 * it, and it does not implement Serializable. Numeric fields left unset read as 0 and object
 * fields as null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points-page bean holding the total, the rule text, an optional welfare block and grouped task
 * lists. It is Serializable, and so are the nested classes that a filled instance holds.
 */
public class IntegralBean implements Serializable {

    /**
     * An int, so a total absent from the data reads as 0, not null.
     */
    private int integral;
    private String integral_rule;
    /**
     * welfare_show is separate from welfare, and nothing here ties the two together, so a caller
     * may see a non-zero flag with welfare null, or the reverse, and should check both.
     */
    private int welfare_show;
    private Welfare welfare;
    private List<Task> task;

    /**
     * Mixes public fields (skuid, link, now_time, end_time, des), which are read and written
     * directly, with private img and title, which go through accessors; default serialization
     * writes both kinds alike.
     */
    public static class Welfare implements Serializable {
        public String skuid;
        public String link;
        /**
         * now_time and end_time are plain longs with no check that end_time comes after now_time,
         * so a difference such as end_time - now_time can be negative.
         */
        public long now_time;
        public long end_time;
        private String img;
        private String title;
        public String des;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    /**
     * Returns the live list, not a copy; it is null if the task data was absent.
     */
    public List<Task> getTask() {
        return task;
    }

    public void setTask(List<Task> task) {
        this.task = task;
    }

    public int getWelfare_show() {
        return welfare_show;
    }

    public void setWelfare_show(int welfare_show) {
        this.welfare_show = welfare_show;
    }

    public Welfare getWelfare() {
        return welfare;
    }

    public void setWelfare(Welfare welfare) {
        this.welfare = welfare;
    }


    /**
     * One group of tasks: title and subtitle for the group header, a draw_button int that reads 0
     * when absent, and the rows in list.
     */
    public static class Task implements Serializable {

        private String title;
        private String subtitle;
        private int draw_button;
        /**
         * Null until setList runs or the data fills it, so iterate only after a null check.
         */
        private List<TaskList> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getDraw_button() {
            return draw_button;
        }

        public void setDraw_button(int draw_button) {
            this.draw_button = draw_button;
        }

        public List<TaskList> getList() {
            return list;
        }

        public void setList(List<TaskList> list) {
            this.list = list;
        }

        /**
         * A single task row. Its types differ from the PointTast fields of the same name: skuid is
         * an int here but a String there, and num_top and over_num are Strings here but ints
         * there. Any copy between the two must convert, and parsing num_top or over_num throws
         * NumberFormatException on empty or non-numeric text.
         */
        public static class TaskList implements Serializable {

            private String icon;
            private String task_name;
            private String des;
            private int integral;
            private String link;
            private String type_id;
            private String rule_id;
            private String num_top;
            private String over_num;
            /**
             * over_status is text, so compare it by string equality rather than ==.
             */
            private String over_status;
            private int skuid;
            private String toast_msg;
            /**
             * id is an int, while rule_id and type_id are strings; type_id is a String here but an
             * int in PointTast.
             */
            private int id;
            /**
             * Optional per-row messages that are null when absent; each ToastList pairs its
             * content with an int status that reads 0 if missing.
             */
            private List<ToastList> toast_list;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getRule_id() {
                return rule_id;
            }

            public void setRule_id(String rule_id) {
                this.rule_id = rule_id;
            }

            public String getNum_top() {
                return num_top;
            }

            public void setNum_top(String num_top) {
                this.num_top = num_top;
            }

            public String getOver_num() {
                return over_num;
            }

            public void setOver_num(String over_num) {
                this.over_num = over_num;
            }

            public String getOver_status() {
                return over_status;
            }

            public void setOver_status(String over_status) {
                this.over_status = over_status;
            }

            public int getSkuid() {
                return skuid;
            }

            public void setSkuid(int skuid) {
                this.skuid = skuid;
            }

            public String getToast_msg() {
                return toast_msg;
            }

            public void setToast_msg(String toast_msg) {
                this.toast_msg = toast_msg;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ToastList> getToast_list() {
                return toast_list;
            }

            public void setToast_list(List<ToastList> toast_list) {
                this.toast_list = toast_list;
            }

            /**
             * Serializable like its enclosing classes, so a whole IntegralBean tree, toast lists
             * included, can be serialized.
             */
            public static class ToastList implements Serializable {
                private String content;
                private int status;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }

    /**
     * One row of the points-task list as the sign-in page shows it: a task of a group, with its
     * group's header values (the *_main fields) copied in so that the first row of each group can
     * draw the group title. type_id 5..8 selects the group kind.
     */
    public static class PointTast {
        /**
         * type_id is an int here, so the 5..8 group check compares ints directly; a missing value
         * reads 0, which falls outside that range.
         */
        private int type_id;
        private String name_main;
        private String subtitle_main;
        private String new_over_num_main;
        /**
         * is_draw_main and is_draw are separate ints, one for the group and one for the row, and
         * each is 0 when not set.
         */
        private int is_draw_main;
        private String icon;
        private String task_name;
        private String des;
        private String skuid;
        private String link;
        private int integral;
        private String rule_id;
        /**
         * num_top and over_num are ints here, unlike the String fields of TaskList; any division
         * by num_top must guard against 0, the value it has when unset.
         */
        private int num_top;
        private int over_num;
        private int is_draw;
        private int button_type;
        /**
         * progress_bar is text while progress is an int, and nothing here keeps the two in step,
         * so set both when building a row.
         */
        private String progress_bar;
        private int progress;
        /**
         * text and text_down are two separate display strings, each null until set.
         */
        private String text;
        private String text_down;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getName_main() {
            return name_main;
        }

        public void setName_main(String name_main) {
            this.name_main = name_main;
        }

        public String getSubtitle_main() {
            return subtitle_main;
        }

        public void setSubtitle_main(String subtitle_main) {
            this.subtitle_main = subtitle_main;
        }

        public String getNew_over_num_main() {
            return new_over_num_main;
        }

        public void setNew_over_num_main(String new_over_num_main) {
            this.new_over_num_main = new_over_num_main;
        }

        public int getIs_draw_main() {
            return is_draw_main;
        }

        public void setIs_draw_main(int is_draw_main) {
            this.is_draw_main = is_draw_main;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public int getNum_top() {
            return num_top;
        }

        public void setNum_top(int num_top) {
            this.num_top = num_top;
        }

        public int getOver_num() {
            return over_num;
        }

        public void setOver_num(int over_num) {
            this.over_num = over_num;
        }

        public int getIs_draw() {
            return is_draw;
        }

        public void setIs_draw(int is_draw) {
            this.is_draw = is_draw;
        }

        public int getButton_type() {
            return button_type;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public String getProgress_bar() {
            return progress_bar;
        }

        public void setProgress_bar(String progress_bar) {
            this.progress_bar = progress_bar;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText_down() {
            return text_down;
        }

        public void setText_down(String text_down) {
            this.text_down = text_down;
        }
    }
}
