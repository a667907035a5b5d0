package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points-page bean holding the total, the rule text, an optional welfare block and grouped task
 * lists. It is Serializable, but the nested classes are not, so serializing a filled instance
 * throws NotSerializableException.
 */
public class IntegralBean implements Serializable {

    /**
     * The int fields default to 0 when the source leaves them out, so 0 cannot be told apart from
     * a missing value.
     */
    private int integral;
    private String integral_rule;
    private int welfare_show;
    private Welfare welfare;
    private List<Task> task;

    /**
     * Mixes public fields with private fields that have accessors; both are filled by
     * reflection-based binding, but only img and title can be reached through methods.
     */
    public static class Welfare{
        public String skuid;
        public String link;
        /**
         * Kept as long so that epoch values beyond the int range still fit; end_time minus
         * now_time gives the time left, e.g. 1000 - 400 = 600.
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
     * Can return null when the source has no task array, so callers should check before iterating.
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
     * One task group: a title, a subtitle, a button flag and its own list of tasks.
     */
    public static class Task {

        private String title;
        private String subtitle;
        private int draw_button;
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
         * One task row. Progress counters such as num_top and over_num are strings, while skuid
         * and id are ints.
         */
        public static class TaskList {

            private String icon;
            private String task_name;
            private String des;
            private int integral;
            private String link;
            private String type_id;
            private String rule_id;
            private String num_top;
            private String over_num;
            private String over_status;
            private int skuid;
            private String toast_msg;
            private int id;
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
             * A single message with an int status that is passed to the caller unchanged.
             */
            public static class ToastList {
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

}
