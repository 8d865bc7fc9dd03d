package com.ibm.ims.mfs.emd.extension.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import commonj.connector.metadata.MetadataException;

import java.io.File;

import org.junit.jupiter.api.Test;

class SingleValuedPropertyImplTest {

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
