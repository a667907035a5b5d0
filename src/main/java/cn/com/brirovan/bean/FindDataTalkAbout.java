package cn.com.brirovan.bean;

/** The "talk about" block of the find page: the same JSON as {@link FindDataAllSee}. */
public class FindDataTalkAbout extends FindDataAllSee {
}
