/*
 * Response message base class that carries one typed payload next to the fields inherited from
 * ResponseMessage.
 */
package com.bralevo.core.messages.api;

import com.bralevo.core.common.types.api.TypesUtils;

public abstract class DataResponseMessage<T> extends ResponseMessage implements IDataResponseMessage<T> {
	
	private static final long serialVersionUID = 1L;
	
	private T data;
	
	/**
	 * Payload starts as null and can be supplied later through setData.
	 */
	public DataResponseMessage(Integer id) {
		this(id,null);
	}
	
	public DataResponseMessage(Integer id,T data) {
		super(id);
		this.data = data;
	}
	
	@Override
	public T getData() {
		return data;
	}
	
	@Override
	public void setData(T data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Output takes the shape "Name [data=..., [<parent text>]]", with the class name obtained
		// from TypesUtils.
		sb.append(TypesUtils.getClassName(getClass())).append(" [data=").append(data).append(", [");
		sb.append( super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}
	
}
