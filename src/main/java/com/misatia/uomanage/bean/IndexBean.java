/*
 * Carries index data: the memo and StadiumArrangeBean lists plus String flags whose code values
 * are listed beside each field.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class IndexBean {
    public String matchType;        //1已登录，已认证，2已登陆，未认证
    public List<MemoBean> memoList;     //未执行的时间安排
    public String fieldType;        //场地人员配比管理1.是，2否
    public String courseType;   //动态课程管理配置user表中的courseType 1,是,2否
    public String specialType;  //商友会
    public List<StadiumArrangeBean> list;

}
