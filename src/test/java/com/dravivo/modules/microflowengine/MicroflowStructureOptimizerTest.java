/*
 * Tests the structure optimizer on a small inheritance tree of Vehicle, Car and SportsCar. A
 * retrieve whose list only feeds a sum is folded into a database aggregate, also inside a nested
 * loop body. Many cases where the list is still needed keep the retrieve, and splits get their
 * outgoing flows sorted.
 */
package com.dravivo.modules.microflowengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravivo.TestRuntime;
import com.dravivo.core.CoreRuntimeException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.core.component.SchemeManager;
import com.dravivo.core.meta.MetaObject;
import com.dravivo.core.meta.MetaPrimitive;
import com.dravivo.core.util.DataType;
import com.dravivo.model.microflows.ModelAggregateFunctionEnum;
import com.dravivo.modules.microflowengine.actions.MicroflowAction;
import com.dravivo.modules.microflowengine.actions.list.AggregateAction;
import com.dravivo.modules.microflowengine.actions.list.AggregateUsingDatabaseAction;
import com.dravivo.modules.microflowengine.actions.mxobject.RetrieveByXPathAction;
import com.dravivo.modules.microflowengine.actions.other.GatewayAction;
import com.dravivo.modules.microflowengine.actions.other.InheritanceSplitAction;
import com.dravivo.modules.microflowengine.actions.other.NestedLoopedMicroflowAction;
import com.dravivo.modules.microflowengine.microflow.impl.EndEvent;
import com.dravivo.modules.microflowengine.microflow.impl.Flow;
import com.dravivo.modules.microflowengine.microflow.impl.MicroflowObject;
import com.dravivo.modules.microflowengine.microflowstructure.MicroflowStructure;
import com.dravivo.modules.microflowengine.microflowstructure.MicroflowStructureOptimizer;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive.PrimitiveType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MicroflowStructureOptimizerTest {
	private static LocalComponent component;

	@BeforeAll
	static void start() throws Exception {
		component = TestRuntime.start("microflows", new Properties());
		SchemeManager schemeManager = component.schemeManager();
		MetaObject vehicle = new MetaObject("Shop.Vehicle", null);
		MetaObject car = new MetaObject("Shop.Car", vehicle);
		schemeManager.addMetaObject(vehicle);
		schemeManager.addMetaObject(car);
		// SportsCar extends Car, which extends Vehicle; this chain drives the ordering test for
		// the inheritance split.
		schemeManager.addMetaObject(new MetaObject("Shop.SportsCar", car));
		// Price and Label are declared on Car; Shop.Car.Weight is never declared, and one of the
		// keep cases relies on that.
		schemeManager.addMetaPrimitive(new MetaPrimitive(car, "Price", PrimitiveType.Decimal, false));
		schemeManager.addMetaPrimitive(new MetaPrimitive(car, "Label", PrimitiveType.String, true));
	}

	/**
	 * Builds a retrieve of Car objects into the variable Cars; a non-null limit is one of the
	 * cases that keeps the retrieve.
	 */
	private static MicroflowObject retrieve(String limit) {
		Map<String, Object> constants = new HashMap<>();
		constants.put("returnType", new DataType("Shop.Car"));
		constants.put("xpathConstraint", "[Price > 10]");
		constants.put("limitExpression", limit);
		return new MicroflowObject(new RetrieveByXPathAction(constants, new ArrayList<>(), "Cars"));
	}

	/**
	 * Builds a sum over Cars into Total with Rollback error handling, so the test can check that
	 * the replacement action keeps both.
	 */
	private static MicroflowObject aggregate(String attribute) {
		Map<String, Object> constants = new HashMap<>();
		constants.put("aggregateFunction", ModelAggregateFunctionEnum.Sum);
		constants.put("attributeName", attribute);
		AggregateAction action = new AggregateAction(constants, List.of("Cars"), "Total");
		action.setErrorHandlingType("Rollback");
		return new MicroflowObject(action);
	}

	/** Links the objects one after the other and returns them as a structure. */
	private static MicroflowStructure chain(MicroflowObject... objects) {
		for (int i = 1; i < objects.length; i++) {
			// Flow's constructor wires both ends, so the new object needs no variable.
			new Flow(objects[i - 1], objects[i], null, false);
		}
		// MicroflowStructure copies the immutable List.of into a list of its own.
		return new MicroflowStructure(List.of(objects));
	}

	private MicroflowStructure optimize(MicroflowStructure structure) {
		// Builds a new optimizer on the shared component for each call, so it sees the entities
		// and structures registered in start.
		return new MicroflowStructureOptimizer(component).optimizeStructure(structure);
	}

	@Test
	void retrieveUsedOnlyByAggregateIsRemoved() {
		MicroflowObject start = new MicroflowObject(null);
		MicroflowObject aggregate = aggregate("Shop.Car.Price");
		// The chain is start, retrieve, aggregate, end: the retrieve is removed and the start's
		// flow now leads straight to the aggregate.
		MicroflowStructure structure = optimize(chain(start, retrieve(null), aggregate, new EndEvent(null)));

		assertEquals(3, structure.getMicroflowObjects().size());
		assertSame(aggregate, start.getOutgoingFlows().get(0).getDestination());
		// After the rewiring, the same flow object must appear on both ends.
		assertEquals(start.getOutgoingFlows(), aggregate.getIncomingFlows());
		AggregateUsingDatabaseAction action = assertInstanceOf(AggregateUsingDatabaseAction.class, aggregate.getMicroflowAction());
		// The entity comes from the retrieve's returnType and the constraint from its
		// xpathConstraint, while the function and attribute carry over from the aggregate.
		assertEquals(Map.of("entity", "Shop.Car", "xpathConstraint", "[Price > 10]", "aggregateFunction", ModelAggregateFunctionEnum.Sum,
				"attributeName", "Shop.Car.Price"), action.getInputConstants());
		assertEquals("Total", action.getOutputVariableName());
		// Error handling carries over to the new action.
		assertEquals("Rollback", action.getErrorHandlingType());
	}

	@Test
	void aggregateInNestedLoopIsOptimized() {
		// The attribute name is empty here, yet the test still expects the fold.
		MicroflowObject aggregate = aggregate("");
		// The loop body is registered under the name given by the loop's microflowStructure
		// constant.
		component.microflowEngine().addMicroflowStructure("Shop.LoopBody", chain(new MicroflowObject(null), aggregate, new EndEvent(null)));
		Map<String, Object> loop = Map.of("microflowStructure", "Shop.LoopBody");
		MicroflowStructure structure = optimize(chain(new MicroflowObject(null), retrieve(null),
				new MicroflowObject(new NestedLoopedMicroflowAction(loop, List.of("Shops"), null)), new EndEvent(null)));

		// The outer retrieve is dropped, leaving start, loop and end.
		assertEquals(3, structure.getMicroflowObjects().size());
		assertInstanceOf(AggregateUsingDatabaseAction.class, aggregate.getMicroflowAction());
	}

	@Test
	void retrieveStaysWhenListIsNeededElsewhere() {
		MicroflowObject returnsCars = new EndEvent(new MicroflowAction(new HashMap<>(), List.of("Cars"), null));
		// Each row keeps its retrieve for a different reason: a limit, a later plain action that
		// reads Cars, an end event that reads Cars, a sum over Label, an undeclared attribute, or
		// a second aggregate over the same list.
		MicroflowObject[][] cases = {
				{ retrieve("10"), aggregate("Shop.Car.Price"), new EndEvent(null) },
				{ retrieve(null), aggregate("Shop.Car.Price"), new MicroflowObject(new MicroflowAction(new HashMap<>(), List.of("Cars"), null)) },
				{ retrieve(null), aggregate("Shop.Car.Price"), returnsCars },
				{ retrieve(null), aggregate("Shop.Car.Label"), new EndEvent(null) },
				{ retrieve(null), aggregate("Shop.Car.Weight"), new EndEvent(null) },
				{ retrieve(null), aggregate("Shop.Car.Label"), aggregate("Shop.Car.Price"), new EndEvent(null) } };
		for (MicroflowObject[] objects : cases) {
			MicroflowStructure structure = optimize(chain(objects));
			// Nothing is removed, and the aggregate keeps its original action.
			assertEquals(objects.length, structure.getMicroflowObjects().size());
			assertInstanceOf(AggregateAction.class, objects[1].getMicroflowAction());
		}

		// The list is used further down one branch of a split and aggregated in a later one
		MicroflowObject retrieve = retrieve(null);
		MicroflowObject split = new MicroflowObject(null);
		MicroflowObject aggregate = aggregate("Shop.Car.Price");
		new Flow(retrieve, split, null, false);
		chain(split, new MicroflowObject(null), new MicroflowObject(new MicroflowAction(new HashMap<>(), List.of("Cars"), null)), new EndEvent(null));
		chain(split, aggregate, new EndEvent(null));
		// The structure lists only three objects, but the branch that reads Cars is still reached
		// through the flows, so the retrieve stays.
		assertEquals(3, optimize(new MicroflowStructure(List.of(retrieve, split, aggregate))).getMicroflowObjects().size());
		assertInstanceOf(AggregateAction.class, aggregate.getMicroflowAction());
	}

	@Test
	void mergeAfterRemovedRetrieveKeepsItsOtherFlows() {
		MicroflowObject split = new MicroflowObject(null);
		MicroflowObject retrieve = retrieve(null);
		MicroflowObject merge = new MicroflowObject(null);
		chain(split, retrieve, merge, aggregate("Shop.Car.Price"), new EndEvent(null));
		// A second way into merge that skips the retrieve; it must survive the rewiring.
		Flow direct = new Flow(split, merge, null, false);
		optimize(new MicroflowStructure(List.of(split, retrieve, merge)));

		// merge ends up with the rerouted flow from split plus the direct one, and both are also
		// among split's outgoing flows.
		assertEquals(2, merge.getIncomingFlows().size());
		assertTrue(merge.getIncomingFlows().containsAll(split.getOutgoingFlows()));
		assertSame(merge, direct.getDestination());
	}

	/**
	 * Gives the split one outgoing flow per case value, each to its own end event, then optimizes
	 * a one-object structure and reads the case values back in their new order.
	 */
	private static List<String> sortedCases(MicroflowAction split, String... cases) {
		MicroflowObject splitObject = new MicroflowObject(split);
		for (String value : cases) {
			new Flow(splitObject, new EndEvent(null), value, false);
		}
		new MicroflowStructureOptimizer(component).optimizeStructure(new MicroflowStructure(List.of(splitObject)));
		List<String> sorted = new ArrayList<>();
		for (Flow flow : splitObject.getOutgoingFlows()) {
			sorted.add(flow.getFlowValue());
		}
		return sorted;
	}

	@Test
	void inheritanceSplitTestsMostSpecificEntityFirst() {
		InheritanceSplitAction split = new InheritanceSplitAction(new HashMap<>(), List.of("Vehicle"), null);
		// SportsCar comes before Car and Car before Vehicle, so the most specific match is tried
		// first, with (empty) last.
		assertEquals(List.of("Shop.SportsCar", "Shop.Car", "Shop.Vehicle", "(empty)"),
				sortedCases(split, "(empty)", "Shop.Vehicle", "Shop.SportsCar", "Shop.Car"));
		// Shop.Boat is not a registered entity, so sorting fails with CoreRuntimeException.
		assertThrows(CoreRuntimeException.class, () -> sortedCases(split, "Shop.Car", "Shop.Boat"));
	}

	@Test
	void gatewayCasesAreOrderedWithDefaultLast() {
		GatewayAction gateway = new GatewayAction(new HashMap<>(), List.of("Color"), null);
		// Blue comes before Red, and (default) goes last whatever its given position.
		assertEquals(List.of("Blue", "Red", "(default)"), sortedCases(gateway, "Red", "(default)", "Blue"));
	}
}
