/*
 * Orders Circular items by ascending getOrder(): orders 2 and 5 give -1, the reverse gives 1, and
 * equal orders give 0.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.Circular;

import java.util.Comparator;

public class CircularOrderComparator implements Comparator<Circular> {

		public final CircularFragment fragment;

		public CircularOrderComparator(CircularFragment fragmentService) {
			this.fragment = fragmentService;
		}
		@Override
		public int compare(Circular lhs, Circular rhs) {
			return lhs.getOrder() < rhs.getOrder() ? -1 :
					lhs.getOrder() == rhs.getOrder() ? 0 : 1;
		}
	}
