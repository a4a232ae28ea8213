/*
 * Holds the details of one match registration order as plain mutable fields with paired getters
 * and setters, plus a nested type for the team members listed on the order. Every status-like
 * value is kept as a String rather than a number, including pay status, pay method, match type,
 * participation mode and the multi-group flag. Code reading the bean must therefore compare
 * against string codes. The bean does no validation or conversion: values arrive through the
 * setters and leave unchanged through the getters.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
* 赛事订单详情的实体类
*/
public class MatchOrderDetailBean {
    /**
    *createTime:接口的返回参数
	* 该变量的含义是：订单创建时间
	* String类型
	*/
    private String createTime;

    /**
	*groupName:接口的返回参数
	* 该变量的含义是：组别
	* String类型
	*/
	private String groupName;

    /**
    *is_back:接口的返回参数
	* 该变量的含义是：是否参与一人多组  0:否  1:是(参与多组)
	* String类型
	*/
	private String is_back;

    /**
    *main_type:接口的返回参数
	* 该变量的含义是：比赛主类型  1:少儿比赛  2：散打，败者组/前八/前四等赛事阶段可多选
	* String类型
	*/
    private String main_type;

    /**
    *matchType:接口的返回参数
	* 该变量的含义是：赛事类型  0:比赛未选择 1:比赛未设置轮空 2:正赛(传统赛制) 3:正赛(循环赛制)
	* String类型
	*/
    private String matchType;

    /**
    *npList:接口的返回参数
	* 该变量的含义是：
	* 存放NP名单的List
	* List<NpBean>类型
	*/
    private List<NpBean> npList;

    /**
    *orderMainNo:接口的返回参数
	* 该变量的含义是：订单编号
	* String类型
	*/
    private String orderMainNo;

    /**
    *payMethod:接口的返回参数
	* 该变量的含义是：付款方式  0:未选择 1:微信  2:支付宝 3 银行卡
	* String类型
	*/
    private String payMethod;

    /**
    *payStatus:接口的返回参数
	* 该变量的含义是：支付状态  0:未付款 1:已付款 2:无需付款 3:已支付部分金额  4：退款中（不可退） 5：已退款 6:原比赛取消，转为新比赛，之后若该订单再被取消，需财务人员手动退款
	* String类型
	*/
	private String payStatus;

    /**
    *totalAmount:接口的返回参数
	* 该变量的含义是：总金额
	* String类型
	*/
	private String totalAmount;

	/**
    *ucAccount:接口的返回参数
	* 该变量的含义是：领队手机号码
	* String类型
	*/
	private String ucAccount;

	/**
    *userName:接口的返回参数
	* 该变量的含义是：买家姓名
	* String类型
	*/
	private String userName;

	/**
    *mMold:接口的返回参数
	* 该变量的含义是：参赛方式  1:线上单人  2:线上团体  3:线下单人
	* String类型
	*/
    private String mMold;

    /*++++++++++++++++++++++++++++getXxx和setXxx方法++++++++++++++++++++*/
    public String getCreateTime() {
        // Each getter returns the stored value with no default, so any field that was never set
        // reads as null and callers must null-check before comparing.
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIs_back() {
        // The flag is text, so a test must use equals against a string such as "1"; comparing with
        // == or an int will not match.
        return is_back;
    }

    public String getMain_type() {
        return main_type;
    }

    public String getMatchType() {
        return matchType;
    }

    /**
     * Returns the list object itself, not a copy, so changes a caller makes to it are visible
     * through this bean; it is null when no list was set.
     */
    public List<NpBean> getNpList() {
        return npList;
    }

    public String getOrderMainNo() {
        return orderMainNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * The status code is a String, so branch on it with equals against string literals and guard
     * against null first.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUcAccount() {
        return ucAccount;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the participation-mode code as stored text, with no mapping to a name.
     */
    public String getmMold() {
        return mMold;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIs_back(String is_back) {
        this.is_back = is_back;
    }

    public void setMain_type(String main_type) {
        this.main_type = main_type;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show through
     * getNpList.
     */
    public void setNpList(List<NpBean> npList) {
        this.npList = npList;
    }

    public void setOrderMainNo(String orderMainNo) {
        this.orderMainNo = orderMainNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUcAccount(String ucAccount) {
        this.ucAccount = ucAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmMold(String mMold) {
        this.mMold = mMold;
    }

    /**
    *NpBean:类MatchOrderDetailBean中变量npList的元素类型
	* 该类中包含两个变量:
	* mrName(姓名)和mrPhone(手机号码)分别用来表示队员的姓名和电话
	*/
    public class NpBean{
        /**
        *mrName:在类NpBean中的一个变量mrName的类型是String类型
		* 表示队员的姓名
		* String类型
		*/
        private String mrName;

        /**
        *mrPhone:在类NpBean中的一个变量mrPhone的类型是String类型
		* 表示队员的电话
		* String类型
		*/
        private String mrPhone;

        /*++++++++++++++++++++++++++++getXxx和setXxx方法++++++++++++++++++++*/
        public String getMrName() {
            // NpBean is an inner, non-static class, so creating one with new needs an enclosing
            // MatchOrderDetailBean instance.
            return mrName;
        }

        public String getMrPhone() {
            return mrPhone;
        }

        public void setMrName(String mrName) {
            this.mrName = mrName;
        }

        public void setMrPhone(String mrPhone) {
            // Accepts any string, including null or empty, and makes no phone format check.
            this.mrPhone = mrPhone;
        }
    }

}
