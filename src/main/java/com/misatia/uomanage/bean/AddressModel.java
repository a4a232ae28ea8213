/*
 * Pairs one AddressDtailsEntity with an int Status, a Msg string and a ServerTime string,
 * reachable through both public fields and accessors.
 */
package com.misatia.uomanage.bean;

public class AddressModel {
	public int Status;
	public String Msg;
	public AddressDtailsEntity Result;
	public String ServerTime;
	public String getMsg() {
		return Msg;
	}
	public AddressDtailsEntity getResult() {
		return Result;
	}
	public String getServerTime() {
		return ServerTime;
	}
	public int getStatus() {
		return Status;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setResult(AddressDtailsEntity result) {
		Result = result;
	}
	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}
	public void setStatus(int status) {
		Status = status;
	}
	/**
	 * Concatenating Result calls its own toString, so the output also lists every address field,
	 * or the text null when Result is unset.
	 */
	@Override
	public String toString() {
		return "AddressModel [Status=" + Status + ", Msg=" + Msg + ", Result="
				+ Result + ", ServerTime=" + ServerTime + "]";
	}
	/**
	 * Sets all four fields in the same order as the parameters.
	 */
	public AddressModel(int status, String msg, AddressDtailsEntity result,
			String serverTime) {
		super();
		Status = status;
		Msg = msg;
		Result = result;
		ServerTime = serverTime;
	}
	/**
	 * Leaves Status at 0 and the other fields null.
	 */
	public AddressModel() {
		super();
	}
}
