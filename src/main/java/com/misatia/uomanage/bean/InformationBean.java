/*
 * Groups five sections of account information, each held in its own inner class with mostly String
 * fields and accessors: pg, bank, certificate, idCard and service. Each section class is
 * non-static, so outside this class an instance is made through an existing InformationBean, as in
 * info.new BankBean(). Each section's toString writes name{field='value', ...}, and the outer
 * toString embeds those texts, so a whole bean prints as one nested string.
 */
package com.misatia.uomanage.bean;

public class InformationBean {

    /**
     * Each section starts null and is filled only through its setter, so any getter below may
     * return null.
     */
    private PgBean pg;
    private BankBean bank;
    private CertificateBean certificate;
    private CardBean idCard;
    private ServiceBean service;

    /**
     * Returns the stored section object itself, so changes made through it alter this bean's data.
     */
    public PgBean getPg() {
        return pg;
    }

    public BankBean getBank() {
        return bank;
    }

    public CertificateBean getCertificate() {
        return certificate;
    }

    public CardBean getIdCard() {
        return idCard;
    }

    public ServiceBean getService() {
        return service;
    }

    /**
     * Setters store the reference given; passing null clears that section.
     */
    public void setPg(PgBean pg) {
        this.pg = pg;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public void setCertificate(CertificateBean certificate) {
        this.certificate = certificate;
    }

    public void setIdCard(CardBean idCard) {
        this.idCard = idCard;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * Non-static inner class, so each PgBean holds a hidden reference to the InformationBean it
     * was created from.
     */
    public class PgBean {
        private String address;
        private String area;
        private String city;
        private String courtType;
        private String describe;
        private String endTime;
        /**
         * money and price are both Strings set independently; nothing here relates one to the
         * other or parses either.
         */
        private String money;
        private String name;
        /**
         * openTime and endTime are unparsed Strings; no format or ordering check happens here.
         */
        private String openTime;
        private String pgImg;
        private String phone;
        private String price;
        private String province;
        private String siteType;
        private String spaceType;
        /**
         * lat and lng are boxed Double, so they can be null; unboxing a null one into a double
         * throws NullPointerException.
         */
        private Double lat;
        private Double lng;
        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getCourtType() {
            return courtType;
        }

        public String getDescribe() {
            return describe;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPgImg() {
            return pgImg;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince() {
            return province;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getSpaceType() {
            return spaceType;
        }

        /**
         * May return null when setLat was never called or was given null.
         */
        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCourtType(String courtType) {
            this.courtType = courtType;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Accepts null as well as any double value; no latitude range is checked.
         */
        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPgImg(String pgImg) {
            this.pgImg = pgImg;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        public void setSpaceType(String spaceType) {
            this.spaceType = spaceType;
        }

        /**
         * Wraps each String in single quotes and shows a null field as 'null'; with address set to
         * "A" and every other field null, the text starts PgBean{address='A', area='null',
         * city='null'.
         */
        @Override
        public String toString() {
            return "PgBean{" +
                    "address='" + address + '\'' +
                    ", area='" + area + '\'' +
                    ", city='" + city + '\'' +
                    ", courtType='" + courtType + '\'' +
                    ", describe='" + describe + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", money='" + money + '\'' +
                    ", name='" + name + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", pgImg='" + pgImg + '\'' +
                    ", phone='" + phone + '\'' +
                    ", price='" + price + '\'' +
                    ", province='" + province + '\'' +
                    ", siteType='" + siteType + '\'' +
                    ", spaceType='" + spaceType + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class holding bank account fields, reachable both directly as public fields
     * and through the accessors.
     */
    public class BankBean {

        /**
         * Being public, these fields can be assigned directly; the setters do nothing beyond
         * assignment, so both routes give the same result.
         */
        public String bankName;
        public String bankNum;
        public String bankUserName;

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public void setBankUserName(String bankUserName) {
            this.bankUserName = bankUserName;
        }

        /**
         * Example: bankName "A", bankNum null and bankUserName "B" give BankBean{bankName='A',
         * bankNum='null', bankUserName='B'}.
         */
        @Override
        public String toString() {
            return "BankBean{" +
                    "bankName='" + bankName + '\'' +
                    ", bankNum='" + bankNum + '\'' +
                    ", bankUserName='" + bankUserName + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class with five public String fields, each paired with a getter and setter
     * of the same name.
     */
    public class CertificateBean {

        /**
         * Names are kept exactly as the accessors and toString spell them; renaming a field means
         * renaming its getter, setter and toString label together.
         */
        public String cgwtyyxy;
        public String cgzlxy;
        public String khxkz;
        public String yyzz;
        public String zzjgdmz;

        public String getCgwtyyxy() {
            return cgwtyyxy;
        }

        public String getCgzlxy() {
            return cgzlxy;
        }

        public String getKhxkz() {
            return khxkz;
        }

        public String getYyzz() {
            return yyzz;
        }

        public String getZzjgdmz() {
            return zzjgdmz;
        }

        public void setCgwtyyxy(String cgwtyyxy) {
            this.cgwtyyxy = cgwtyyxy;
        }

        public void setCgzlxy(String cgzlxy) {
            this.cgzlxy = cgzlxy;
        }

        public void setKhxkz(String khxkz) {
            this.khxkz = khxkz;
        }

        public void setYyzz(String yyzz) {
            this.yyzz = yyzz;
        }

        public void setZzjgdmz(String zzjgdmz) {
            this.zzjgdmz = zzjgdmz;
        }

        /**
         * Lists the five fields in declaration order, each in single quotes, with null shown as
         * 'null'.
         */
        @Override
        public String toString() {
            return "CertificateBean{" +
                    "cgwtyyxy='" + cgwtyyxy + '\'' +
                    ", cgzlxy='" + cgzlxy + '\'' +
                    ", khxkz='" + khxkz + '\'' +
                    ", yyzz='" + yyzz + '\'' +
                    ", zzjgdmz='" + zzjgdmz + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class for the idCard section, with four public String fields and matching
     * accessors.
     */
    public class CardBean {

        /**
         * Each field is an independent String; nothing here requires any of them to be set
         * together.
         */
        public String idFront;
        public String idHand;
        public String idNum;
        public String idReverse;

        public String getIdFront() {
            return idFront;
        }

        public String getIdHand() {
            return idHand;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getIdReverse() {
            return idReverse;
        }

        public void setIdFront(String idFront) {
            this.idFront = idFront;
        }

        public void setIdHand(String idHand) {
            this.idHand = idHand;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public void setIdReverse(String idReverse) {
            this.idReverse = idReverse;
        }

        /**
         * Same quoted name='value' layout as the other sections, with the four fields in
         * declaration order.
         */
        @Override
        public String toString() {
            return "CardBean{" +
                    "idFront='" + idFront + '\'' +
                    ", idHand='" + idHand + '\'' +
                    ", idNum='" + idNum + '\'' +
                    ", idReverse='" + idReverse + '\'' +
                    '}';
        }
    }

    /**
     * Non-static inner class with nine public String fields and matching accessors, none with a
     * default value.
     */
    public class ServiceBean {

        /**
         * Every field is a String, so whatever codes they carry must be interpreted by the reader;
         * null means never set.
         */
        public String equipment;
        public String equipmentShop;
        public String food;
        public String locker;
        public String lockerRoom;
        public String parkingLot;
        public String shower;
        public String vipRoom;
        public String wifi;

        public String getEquipment() {
            return equipment;
        }

        public String getEquipmentShop() {
            return equipmentShop;
        }

        public String getFood() {
            return food;
        }

        public String getLocker() {
            return locker;
        }

        public String getLockerRoom() {
            return lockerRoom;
        }

        public String getParkingLot() {
            return parkingLot;
        }

        public String getShower() {
            return shower;
        }

        public String getVipRoom() {
            return vipRoom;
        }

        public String getWifi() {
            return wifi;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public void setEquipmentShop(String equipmentShop) {
            this.equipmentShop = equipmentShop;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setLocker(String locker) {
            this.locker = locker;
        }

        public void setLockerRoom(String lockerRoom) {
            this.lockerRoom = lockerRoom;
        }

        public void setParkingLot(String parkingLot) {
            this.parkingLot = parkingLot;
        }

        public void setShower(String shower) {
            this.shower = shower;
        }

        public void setVipRoom(String vipRoom) {
            this.vipRoom = vipRoom;
        }

        public void setWifi(String wifi) {
            this.wifi = wifi;
        }

        /**
         * Writes all nine fields in declaration order using the same quoted layout.
         */
        @Override
        public String toString() {
            return "ServiceBean{" +
                    "equipment='" + equipment + '\'' +
                    ", equipmentShop='" + equipmentShop + '\'' +
                    ", food='" + food + '\'' +
                    ", locker='" + locker + '\'' +
                    ", lockerRoom='" + lockerRoom + '\'' +
                    ", parkingLot='" + parkingLot + '\'' +
                    ", shower='" + shower + '\'' +
                    ", vipRoom='" + vipRoom + '\'' +
                    ", wifi='" + wifi + '\'' +
                    '}';
        }
    }

    /**
     * Sections are embedded through their own toString, so nesting shows up inline; a null section
     * prints as bare null without quotes.
     */
    @Override
    public String toString() {
        // Example: a fresh bean with no sections set gives InformationBean{pg=null, bank=null,
        // certificate=null, idCard=null, service=null}.
        return "InformationBean{" +
                "pg=" + pg +
                ", bank=" + bank +
                ", certificate=" + certificate +
                ", idCard=" + idCard +
                ", service=" + service +
                '}';
    }
}
