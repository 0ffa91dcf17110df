/*
 * Serializable holder for a list of CustomerRecord entries.
 */
package com.evmeren.magicer.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerContainer  implements Serializable {
	private List<CustomerRecord> customers;

	public List<CustomerRecord> getCustomers() {
		// A null list yields a new empty list that is not stored, so anything added to it is lost;
		// set a list first to keep changes.
		return customers==null?new ArrayList<CustomerRecord>():customers;
	}

	public void setCustomers(List<CustomerRecord> customers) {
		this.customers = customers;
	}
}
