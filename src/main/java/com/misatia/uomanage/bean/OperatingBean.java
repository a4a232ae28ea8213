/*
 * Wraps one operating report made of a revenue block, a traffic block and a list of pie-chart
 * slices. Each part maps to the field whose name matches a key in the sample JSON above. Getters
 * return the nested objects themselves, or null when they are unset.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class OperatingBean {

    /**
     * pieChart : [{"rule":"竞赛班","num":12},{"rule":"体验课","num":3},{"rule":"培训班","num":4},{"rule":"单次订场","num":21},{"rule":"POS","num":3},{"rule":"月租订场","num":73},{"rule":"提前加课","num":1}]
     * runData : {"cardMoney":"175176.12","cardMoneyRate":"-16.99%","chargeMoney":"25300.0","chargeMoneyRate":"-58.94","consumeMoney":"110721.8","consumeMoneyRate":"-30.48","refoundMoney":"770.0","refoundMoneyRate":"-62.1","runMoney":"289427.92","runMoneyRate":"-24.05"}
     * sourceData : {"addMemberNum":"20","offlineOrderNum":"62","onlineOrderNum":"45","orderCount":"107","orderPeople":"97","totalMember":"446","visitCount":"100","visitorCount":"12"}
     */

    private Oper_RunDataBean runData;
    private Oper_SourceDataBean sourceData;
    /**
     * The list is stored as set, in the caller's order, and nothing here sorts or totals the
     * slices.
     */
    private List<Oper_PieChartBean> pieChart;

    public List<Oper_PieChartBean> getPieChart() {
        return pieChart;
    }

    public Oper_RunDataBean getRunData() {
        return runData;
    }

    public Oper_SourceDataBean getSourceData() {
        return sourceData;
    }

    public void setPieChart(List<Oper_PieChartBean> pieChart) {
        this.pieChart = pieChart;
    }

    public void setRunData(Oper_RunDataBean runData) {
        this.runData = runData;
    }

    public void setSourceData(Oper_SourceDataBean sourceData) {
        this.sourceData = sourceData;
    }


}
