/*
 * Holds one object value, which getValue returns.
 */
package com.tornebex.smartcontrol.viewer.canvas;

public final class ValueHolder {
	private Object value;
	
	public 
	ValueHolder(CountdownOptionPane store, Object value) {
		this.value = value;
	}

	public final Object 
	getValue() {
		return this.value;
	}
}
