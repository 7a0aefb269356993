package com.dravivo.modules.microflowengine.microflowstructure;

import com.dravivo.core.CoreException;
import com.dravivo.core.CoreRuntimeException;
import com.dravivo.core.component.LocalComponent;
import com.dravivo.model.microflows.ModelAggregateFunctionEnum;
import com.dravivo.modules.microflowengine.MicroflowEngineModule;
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
import com.dravivo.systemwideinterfaces.core.IDataType;
import com.dravivo.systemwideinterfaces.core.meta.IMetaPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MicroflowStructureOptimizer {
	
	private final MicroflowEngineModule microflowEngine;
	LocalComponent component;
	
	public static final String EMPTY = "(empty)";
	public static final String DEFAULT_CASE = "(default)";
	/** Returned by the aggregate search when the retrieved list must stay. */
	private static final MicroflowObject ABORT = new MicroflowObject(null);




	public MicroflowStructureOptimizer(LocalComponent component) {
		this.component = component;
		this.microflowEngine = component.microflowEngine();
	}

	/**
	 * Obsolete retrieve objects are gathered first and removed after the loop, because removing
	 * them during iteration would change the list being walked.
	 */
	public MicroflowStructure optimizeStructure(MicroflowStructure toOpt){
		List<MicroflowObject> obsoleteObjects = new ArrayList<MicroflowObject>();
		for(MicroflowObject obj : toOpt.getMicroflowObjects()){
			optimizeMicroflowObject(obj, obsoleteObjects);
		}
		for(MicroflowObject obsolete : obsoleteObjects){
			toOpt.getMicroflowObjects().remove(obsolete);
		}
		
		return toOpt;
	}

	
	@SuppressWarnings("unchecked")
	private void optimizeMicroflowObject(MicroflowObject obj, List<MicroflowObject> obsoleteObjects) {
		MicroflowAction act = obj.getMicroflowAction();
		if(act == null){
			return;
		}
		else if(act instanceof NestedLoopedMicroflowAction){
			NestedLoopedMicroflowAction nlmfa = (NestedLoopedMicroflowAction)act;
			// A nested loop's inner structure is optimized in place as well.
			optimizeStructure(microflowEngine.getMicroflowStructure((String)nlmfa.getInputConstants().get("microflowStructure")));
		}
		else if(act instanceof RetrieveByXPathAction){
			RetrieveByXPathAction rba = (RetrieveByXPathAction)act;
			
			// With a limit or offset the retrieved list is not the whole result, so a database
			// aggregate would give a different value.
			if(rba.getInputConstants().get("limitExpression") != null || rba.getInputConstants().get("offsetExpression") != null){
				//Can't perform optimization
				return;
			}			
			MicroflowObject aggrPattern = findAggregateToOptimize(rba.getOutputVariableName(), obj, null, new ArrayList<Flow>());
			if(aggrPattern != null && aggrPattern != ABORT){
				//swap action
				aggrPattern.setMicroflowAction(createOptimizedAggregateAction(aggrPattern, rba));
				//remove RBA node
				obsoleteObjects.add(removeObsoleteRetrieveMicroflowObject(obj));
				
			}
		}
		else if(act instanceof InheritanceSplitAction){
			// Orders the split's flows by how specific their type is, with the "(empty)" case
			// always last. Types with more super types come first, so a subtype is tested before
			// its parents.
			Collections.sort(obj.getOutgoingFlows(), new Comparator<Flow>() {
				@Override
				public int compare(Flow fl1, Flow fl2) {
					int result = 0;
					String case1 = fl1.getFlowValue();
					String case2 = fl2.getFlowValue();
				try {
						if(case1.equals(case2)){
							result = 0;
						}
						else if(case1.equals(EMPTY)){
							result = 1;
						}
						else if(case2.equals(EMPTY)){
							result = -1;
						}
						else{
							//sort in descending order of the number of super types, so the most specific type comes first
							result = Integer.valueOf(component.schemeManager().getSuperNames(case2).size()).compareTo(Integer.valueOf(component.schemeManager().getSuperNames(case1).size()));
						}
					} catch (CoreException e) {
						// The comparator cannot throw checked exceptions, so failed super-type
						// lookups are wrapped instead.
						throw new CoreRuntimeException(e);
					}
					return result;
				}
			});
		}
		else if(act instanceof GatewayAction){
			// Orders gateway cases by plain string order, with "(default)" last.
			Collections.sort(obj.getOutgoingFlows(), new Comparator<Flow>() {
				@Override
				public int compare(Flow fl1, Flow fl2) {
					// Error handler flows are treated as equal to any other flow
					if (fl1.isErrorHandler() || fl2.isErrorHandler()) {
						return 0;
					}
					
					String case1 = fl1.getFlowValue();
					String case2 = fl2.getFlowValue();
					if(case1.equals(case2)){
						return 0;
					}
					else if(case1.equals(DEFAULT_CASE)){
						return 1;
					}
					else if(case2.equals(DEFAULT_CASE)){
						return -1;
					}

					return case1.compareTo(case2);
				}
			});
		}
	}
	
	/**
	 * Walks every flow reachable from sourceObj, including the bodies of nested loops, looking for
	 * the single use of the retrieved list. It returns that aggregate's object, null if nothing
	 * uses the list, or ABORT if the list is used by anything that is not an aggregate, by a second
	 * aggregate, by an aggregate on a missing or virtual attribute, or by an end event. ABORT is
	 * passed on through the rest of the walk, so a later branch cannot replace it. The processed
	 * list keeps cycles from being walked again.
	 */
	private MicroflowObject findAggregateToOptimize(String retrieveOutputVariable, MicroflowObject sourceObj, MicroflowObject aggregatingObject, List<Flow> processed) {
		for(Flow fl : sourceObj.getOutgoingFlows()){
			if(processed.contains(fl)){
				continue;
			}
			
			MicroflowObject nextObj = fl.getDestination();
			if (nextObj instanceof EndEvent) {
				if (nextObj.getMicroflowAction() != null
				  	&& nextObj.getMicroflowAction().getInputVariableNames().contains(retrieveOutputVariable)) {
		    	return ABORT;
				}
				else {
					//end event without semantics
					continue;
				}
			}
  		
			MicroflowAction nextAct = nextObj.getMicroflowAction();
			if(nextAct != null){
				if (nextAct.getInputVariableNames().contains(retrieveOutputVariable)) {
					if (!(nextAct instanceof AggregateAction) || aggregatingObject != null) {
						return ABORT;
					}
					
					String attributeName = (String)((AggregateAction)nextAct).getInputConstants().get("attributeName");
					// An empty attribute name is accepted, as with a count; any other attribute
					// must exist and not be virtual.
					boolean valid = "".equals(attributeName);
					if (!valid) {
						IMetaPrimitive attr = component.core().getMetaPrimitive(attributeName);
						valid |= attr != null && !attr.isVirtual();
					}
					if (valid) {
						aggregatingObject = nextObj;
					}
					else {
						return ABORT;
					}
					
					// look for another aggregate further in the flow!
				}
			
				if (nextAct instanceof NestedLoopedMicroflowAction) {
					String microflowStructure = (String) ((NestedLoopedMicroflowAction)nextAct).getInputConstants().get("microflowStructure");
					MicroflowObject toSearch = microflowEngine.getMicroflowStructure(microflowStructure).getStartMicroflowObject();
					
					aggregatingObject = findAggregateToOptimize(retrieveOutputVariable, toSearch, aggregatingObject, processed);
				}
			}
			
			// The flow is marked before recursing so that loops back to earlier objects end the
			// search.
			processed.add(fl);
			
			aggregatingObject = findAggregateToOptimize(retrieveOutputVariable, nextObj, aggregatingObject, processed);
		}
		
		return aggregatingObject;
	}

	private AggregateUsingDatabaseAction createOptimizedAggregateAction(MicroflowObject obj, RetrieveByXPathAction rba){
		AggregateAction aggr = (AggregateAction)obj.getMicroflowAction();
	
		String retrievedEntity = ((IDataType)rba.getInputConstants().get("returnType")).getObjectType();
		String xpathConstraint = String.valueOf(rba.getInputConstants().get("xpathConstraint"));
		ModelAggregateFunctionEnum aggregateFunction = (ModelAggregateFunctionEnum)aggr.getInputConstants().get("aggregateFunction");
		String attributeName = String.valueOf(aggr.getInputConstants().get("attributeName"));
		String variableName = aggr.getOutputVariableName();
		
		AggregateUsingDatabaseAction newAggregate = new AggregateUsingDatabaseAction(this.component, retrievedEntity, xpathConstraint, aggregateFunction, attributeName, variableName);
		newAggregate.setErrorHandlingType(aggr.getErrorHandlingType());
		
		return newAggregate;
		
	}
	
	/**
	 * Unlinks the retrieve object by pointing every incoming flow at the destination of its first
	 * outgoing flow. These flows take the place of that outgoing flow among the destination's
	 * incoming flows; its other incoming flows stay.
	 */
	private MicroflowObject removeObsoleteRetrieveMicroflowObject(MicroflowObject obj){
		List<Flow> incomingFlows = obj.getIncomingFlows();
		
		// rewire flows
		Flow obsoleteOutgoingFlow = obj.getOutgoingFlows().get(0);
		MicroflowObject nextobj = obsoleteOutgoingFlow.getDestination();
		
		for(Flow origin :incomingFlows){
			origin.setDestination(nextobj);
		}

		List<Flow> nextobjIncomingFlows = new ArrayList<Flow>(nextobj.getIncomingFlows());
		nextobjIncomingFlows.remove(obsoleteOutgoingFlow);
		for(Flow newIncoming : incomingFlows){
			nextobjIncomingFlows.add(newIncoming);
		}
		nextobj.setIncomingFlows(nextobjIncomingFlows);
		
		
		// remove obsolete objects and flows
		obsoleteOutgoingFlow.setOrigin(null);
		obsoleteOutgoingFlow.setDestination(null);
		
		obj.setIncomingFlows(null);
		obj.setOutgoingFlows(null);
		
		return obj;
	}
	
	
}
