/*
 * Describes ControlSurfaceSignal nodes to the property system through one shared INSTANCE. It
 * registers three properties, each created lazily and cached in a static field: a string named
 * action (id 5266), an object named ping (5094) and an invocable request_ping (5107). The generic
 * accessors inherited from NodeDescriptor cast the node to ControlSurfaceSignal and forward to
 * typed helpers that switch on the property id. Ids those helpers do not know go to the superclass
 * versions.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ActionProperty;
import unnamed.PropertyParameter;
import unnamed.ObjectProperty;
import unnamed.StringProperty;
import unnamed.ValueTypes;
import unnamed.ValueListener2;
import unnamed.Ping;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

public class ControlSurfaceSignalSetting extends NodeDescriptor
{
    /**
     * The private constructor and this field make the descriptor a singleton, and the property
     * factories below pass INSTANCE as each property's owner.
     */
    public static final ControlSurfaceSignalSetting INSTANCE = new ControlSurfaceSignalSetting();

    private static StringProperty actionSignal = null;
    private static ObjectProperty pingSignal = null;
    private static ActionProperty requestPingSignal = null;

    private ControlSurfaceSignalSetting()
    {
        super("control_surface_signal_setting", 1339);
    }

    @Override
    public void populate()
    {
        collectProperties(PROPERTIES);
    }

    /**
     * Adds the three properties after the inherited ones, then marks the descriptor itself
     * not_engine, just as the ping and request_ping properties are marked individually.
     */
    @Override
    protected void collectProperties(List nodes)
    {
        super.collectProperties(nodes);
        addProperty(actionSetting(), nodes);
        addProperty(pingSetting(), nodes);
        addProperty(requestPingSetting(), nodes);
        setAttribute("not_engine", true);
    }

    @Override
    public void resetState()
    {
        super.resetState();
    }

    @Override
    public Class getNodeClass()
    {
        return ControlSurfaceSignal.class;
    }

    protected ControlSurfaceSignal newSignal()
    {
        return new ControlSurfaceSignal();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    /**
     * Creates the property on the first call and returns the same object afterwards, so every
     * caller shares one property. The 5266 passed here is the id that setSignalString and
     * getSignalString switch on.
     */
    public StringProperty actionSetting()
    {
        if (actionSignal == null)
        {
            actionSignal = new StringProperty("action", 5266, ControlSurfaceSignalSetting.INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert LIB.readCodeGenFlag(actionSignal != null);
        return actionSignal;
    }

    /**
     * Built lazily like actionSetting; its id 5094 is the one the object, listener and getObject
     * paths match.
     */
    public ObjectProperty pingSetting()
    {
        if (pingSignal == null)
        {
            pingSignal = new ObjectProperty("ping", 5094, ControlSurfaceSignalSetting.INSTANCE, ValueTypes.defaultType(), new PropertyParameter[0], false);
            pingSignal.setAttribute("not_engine", true);
        }
        assert LIB.readCodeGenFlag(pingSignal != null);
        return pingSignal;
    }

    /**
     * Built lazily; its id 5107 is the one invokeSignal matches to call requestPing on the node.
     */
    public ActionProperty requestPingSetting()
    {
        if (requestPingSignal == null)
        {
            requestPingSignal = new ActionProperty("request_ping", 5107, ControlSurfaceSignalSetting.INSTANCE, ValueTypes.defaultType(), new PropertyParameter[0], false);
            requestPingSignal.setAttribute("not_engine", true);
        }
        assert LIB.readCodeGenFlag(requestPingSignal != null);
        return requestPingSignal;
    }

    protected void setSignalString(ControlSurfaceSignal nativeNode, int id, String value)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // Besides the action id, this also writes ids 5085 and 5086 straight to the node's
        // primaryText and secondaryText fields. The default branch calls the superclass
        // setStringValue rather than this class's override, because the override routes straight
        // back here and would recurse.
        switch (id)
        {
            case 5266:
                nativeNode.action = value;
                break;
            case 5085:
                nativeNode.primaryText = value;
                break;
            case 5086:
                nativeNode.secondaryText = value;
                break;
            default:
                super.setStringValue(nativeNode, id, value);
        }
    }

    public String getSignalString(ControlSurfaceSignal nativeNode, int id)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // Reads through the node's getters for the same three ids as setSignalString. Other ids go
        // to the superclass getStringValue, for the same recursion reason.
        switch (id)
        {
            case 5266:
                return nativeNode.getAction();
            case 5085:
                return nativeNode.getPrimaryText();
            case 5086:
                return nativeNode.getSecondaryText();
            default:
                return super.getStringValue(nativeNode, id);
        }
    }

    public Object invokeSignal(ControlSurfaceSignal nativeNode, int id, List args)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // request_ping is invoked only for its effect, so that case returns null; any other id
        // returns whatever the superclass invoke yields.
        switch (id)
        {
            case 5107:
                nativeNode.requestPing();
                break;
            default:
                return super.invoke(nativeNode, id, args);
        }
        return null;
    }

    protected Object createSignalObject(ControlSurfaceSignal nativeNode, int id, Object[] args)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // Builds a new Ping bound to the node for the ping id; any other id yields null without
        // consulting the superclass.
        switch (id)
        {
            case 5094:
                return new Ping(nativeNode);
            default:
                break;
        }
        return null;
    }

    protected void setSignalObject(ControlSurfaceSignal nativeNode, int id, Object value)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // A null value fails the assertion. The ping case casts the value to Ping, so a value of
        // another type throws ClassCastException.
        assert LIB.readCodeGenFlag(value != null);
        switch (id)
        {
            case 5094:
                nativeNode.setPing((Ping) value);
                break;
            default:
                super.setObjectValue(nativeNode, id, value);
        }
    }

    protected void addSignalListener(ControlSurfaceSignal nativeNode, int id, ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        // Ping listeners are registered on the node itself, while listeners for other ids go to
        // the superclass.
        switch (id)
        {
            case 5094:
                nativeNode.addPingListener(listener);
                break;
            default:
                super.addPropertyListener(nativeNode, id, listener);
        }
    }

    protected void removeSignalListener(ControlSurfaceSignal nativeNode, int id, ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(nativeNode != null);
        assert LIB.readCodeGenFlag(id != 0);
        switch (id)
        {
            // Mirrors addSignalListener, so a listener must be removed under the same id it was
            // added with.
            case 5094:
                nativeNode.removePingListener(listener);
                break;
            default:
                super.removePropertyListener(nativeNode, id, listener);
        }
    }

    @Override
    protected CoreNode newNode()
    {
        // A subclass that overrides newSignal changes which node this descriptor creates.
        return newSignal();
    }

    @Override
    public String getStringValue(SettingNode obj, int id)
    {
        // This override and those below are the entry points the base class calls. Each casts to
        // ControlSurfaceSignal, so a node of another class throws ClassCastException;
        // setStringValue and setString share one implementation.
        return getSignalString((ControlSurfaceSignal) obj, id);
    }

    @Override
    protected void setStringValue(SettingNode ref, int nodeId, String value)
    {
        setSignalString((ControlSurfaceSignal) ref, nodeId, value);
    }

    @Override
    protected void removePropertyListener(CoreDataObject ref, int id, ValueListener2 listener)
    {
        removeSignalListener((ControlSurfaceSignal) ref, id, listener);
    }

    @Override
    protected void addPropertyListener(CoreDataObject ref, int id, ValueListener2 listener)
    {
        addSignalListener((ControlSurfaceSignal) ref, id, listener);
    }

    @Override
    protected void setObjectValue(CoreDataObject ref, int id, Object value)
    {
        setSignalObject((ControlSurfaceSignal) ref, id, value);
    }

    @Override
    public Object getObject(CoreDataObject ref, int id)
    {
        // Only the ping id is answered here, with no typed helper; every other id goes to the
        // superclass.
        return id == 5094 ? ((ControlSurfaceSignal) ref).getPing() : super.getObject(ref, id);
    }

    @Override
    protected Object createObjectValue(CoreDataObject ref, int id, Object[] args)
    {
        return createSignalObject((ControlSurfaceSignal) ref, id, args);
    }

    @Override
    public Object invoke(CoreDataObject ref, int id, List args)
    {
        return invokeSignal((ControlSurfaceSignal) ref, id, args);
    }

    @Override
    public void setString(CoreDataObject ref, int nodeId, String value)
    {
        setSignalString((ControlSurfaceSignal) ref, nodeId, value);
    }

    @Override
    public String getString(CoreDataObject ref, int id)
    {
        return getSignalString((ControlSurfaceSignal) ref, id);
    }
}
