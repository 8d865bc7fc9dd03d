package com.ibm.ims.mfs.emd.extension.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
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
		// Text that does not parse and a value of the wrong class are both refused, and the
		// earlier value 12 stays.
		assertThrows(MetadataException.class, () -> number.setValueAsString("12a"));
		assertThrows(MetadataException.class, () -> number.setValue("12"));
		assertEquals(12, number.getValue());

		MultiValuedPropertyImpl names = new MultiValuedPropertyImpl("m", String.class);
		names.addValue("A");
		// A repeated value is dropped without error by addValue, but the indexed addValue refuses
		// it, and so does a value of the wrong class.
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

		// The clone must hold its own property objects, so changing its value or read-only flag
		// leaves the original as it was.
		PropertyGroupMFSImpl copy = (PropertyGroupMFSImpl) group.clone();
		SingleValuedPropertyImpl copied = (SingleValuedPropertyImpl) copy.getProperty("p");
		copied.setValue("B");
		copied.setReadOnly(true);

		assertEquals("A", property.getValue());
		assertFalse(property.getPropertyType().isReadOnly());
		assertEquals("B", copied.getValue());
	}

	/** Group "g" holding property "p" and group "n" with property "q". */
	private static PropertyGroupMFSImpl nested(String p, String q) throws MetadataException {
		PropertyGroupMFSImpl group = new PropertyGroupMFSImpl("g");
		PropertyGroupMFSImpl inner = new PropertyGroupMFSImpl("n");
		group.addProperty(new SingleValuedPropertyImpl("p", String.class));
		inner.addProperty(new SingleValuedPropertyImpl("q", String.class));
		group.addProperty(inner);
		((SingleValuedPropertyImpl) group.getProperty("p")).setValue(p);
		((SingleValuedPropertyImpl) inner.getProperty("q")).setValue(q);
		return group;
	}

	@Test
	void groupSavedWithoutAVersionLoadsBack() throws Exception {
		// A null version is passed; loading must still fill both the outer and the nested group.
		String saved = PropertyGroupSerializationUtil.convertPropertyGroupToString(nested("A", "B"), null);
		PropertyGroupMFSImpl fresh = nested(null, null);
		fresh.populateFromString(saved);

		assertEquals("A", ((SingleValuedPropertyImpl) fresh.getProperty("p")).getValue());
		assertEquals("B", ((SingleValuedPropertyImpl) ((PropertyGroupMFSImpl) fresh.getProperty("n")).getProperty("q")).getValue());
	}

	@Test
	void emptyValueOfAMultiValuedPropertyLoadsBack() throws Exception {
		PropertyGroupMFSImpl group = new PropertyGroupMFSImpl("g");
		MultiValuedPropertyImpl names = new MultiValuedPropertyImpl("m", String.class);
		names.addValue("A");
		// An empty string counts as a value and must not be lost on reload.
		names.addValue("");
		group.addProperty(names);
		PropertyGroupMFSImpl fresh = new PropertyGroupMFSImpl("g");
		fresh.addProperty(new MultiValuedPropertyImpl("m", String.class));
		fresh.populateFromString(group.convertToString());

		assertArrayEquals(new String[] {"A", ""}, ((MultiValuedPropertyImpl) fresh.getProperty("m")).getValuesAsStrings());
	}

	@Test
	void extractedGroupKeepsItsNestedGroup() {
		// The first </PG> closes n, not g; extraction has to find g's own end and return
		// everything between g's header and that end.
		String saved = "<g V_7.0><n V_7.0>q\u21c2B\u21c3</PG>p\u21c2A\u21c3</PG>";

		assertEquals("<n V_7.0>q\u21c2B\u21c3</PG>p\u21c2A\u21c3", PropertyGroupSerializationUtil.extractGroupString("g", saved));
	}

	@Test
	void absentOrNullMultiValuedPropertyExtractsAsNull() {
		// A stored null and a property that is not there both give null.
		String saved = "<g V_7.0>m\u21c2null\u21c3</PG>";

		assertNull(PropertyGroupSerializationUtil.extractMultiValuePropertyValue("m", saved));
		assertNull(PropertyGroupSerializationUtil.extractMultiValuePropertyValue("x", saved));
	}
}
