package com.ibm.ims.mfs.emd.extension.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SingleValuedPropertyImplTest {

	/** A property whose own veto listener answers with the given error code. */
	private static SingleValuedPropertyImpl vetoing(int errorCode) throws MetadataException {
		SingleValuedPropertyImpl property = new SingleValuedPropertyImpl("p", String.class) {
			public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
				throw new PropertyVetoException("refused", errorCode);
			}
		};
		property.addVetoablePropertyChangeListener(property);
		return property;
	}

	@Test
	void vetoErrorCodeDecidesWhatHappensToTheValue() throws Exception {
		SingleValuedPropertyImpl rejecting = vetoing(0);
		assertThrows(MetadataException.class, () -> rejecting.setValue("A"));
		assertNull(rejecting.getValue());
		assertFalse(rejecting.isSet());

		SingleValuedPropertyImpl storing = vetoing(1);
		List<PropertyEvent> events = new ArrayList<>();
		storing.addPropertyChangeListener(events::add);
		storing.setValue("A");
		assertEquals("A", storing.getValue());
		assertTrue(storing.isSet());
		assertEquals(2, events.size());

		MultiValuedPropertyImpl multi = new MultiValuedPropertyImpl("m", String.class) {
			public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
				throw new PropertyVetoException("refused", 1);
			}
		};
		multi.addVetoablePropertyChangeListener(multi);
		assertThrows(MetadataException.class, () -> multi.addValue("A"));
		assertArrayEquals(new Object[] {"A"}, multi.getValues());
	}

	@Test
	void valuesOfTheWrongTypeOrTextAreRefused() throws Exception {
		SingleValuedPropertyImpl number = new SingleValuedPropertyImpl("n", Integer.class);
		number.setValueAsString("12");
		assertEquals(12, number.getValue());
		assertThrows(MetadataException.class, () -> number.setValueAsString("12a"));
		assertThrows(MetadataException.class, () -> number.setValue("12"));
		assertEquals(12, number.getValue());

		MultiValuedPropertyImpl names = new MultiValuedPropertyImpl("m", String.class);
		names.addValue("A");
		names.addValue("A");
		assertThrows(MetadataException.class, () -> names.addValue("A", 0));
		assertThrows(MetadataException.class, () -> names.addValue(new File("A")));
		assertEquals(1, names.getValues().length);
	}

	@Test
	void defaultIsTheValueUntilSetAndComesBackOnUnset() throws Exception {
		SingleValuedPropertyImpl property = new SingleValuedPropertyImpl("p", String.class);
		property.setDefaultValue("D");
		assertEquals("D", property.getValue());
		assertFalse(property.isSet());

		property.setValue("V");
		property.setDefaultValue("E");
		assertEquals("V", property.getValue());

		property.unSet();
		assertEquals("E", property.getValue());
		assertFalse(property.isSet());
	}

	@Test
	void cloneOfAGroupIsIndependent() throws Exception {
		PropertyGroupMFSImpl group = new PropertyGroupMFSImpl("g");
		SingleValuedPropertyImpl property = new SingleValuedPropertyImpl("p", String.class);
		property.setValue("A");
		group.addProperty(property);

		PropertyGroupMFSImpl copy = (PropertyGroupMFSImpl) group.clone();
		SingleValuedPropertyImpl copied = (SingleValuedPropertyImpl) copy.getProperty("p");
		copied.setValue("B");
		copied.setReadOnly(true);

		assertEquals("A", property.getValue());
		assertFalse(property.getPropertyType().isReadOnly());
		assertEquals("B", copied.getValue());
	}
}
