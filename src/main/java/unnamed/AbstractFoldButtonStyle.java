/*
 * Holds a fold button style's two integer values, a button size (default 13) and a height (default
 * 17), plus a primary and a secondary state style. Each integer setter passes its value to an
 * apply method. The apply method skips equal values, records the change, stores the field, runs an
 * overridable hook and then fires this instance's ValueChangeDispatcher. Dispatchers sit in two
 * static HashMaps keyed by the style object, so all instances share those maps and each instance
 * owns only its own entry. The many copy and type overrides all forward to copy() and getType().
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractFoldButtonStyle
extends Style
implements IFoldButtonStyleBase
{

// Methods:

	protected AbstractFoldButtonStyle()
	{
	}
	
	protected final void finishInit()
	{
	}

	@Override
	public void dispose()
	{
		// Removing this instance's entries matters because the listener maps are static and would
		// otherwise keep a reference to the disposed style.
		assert StyleChecks.verify(!isDisposed());
		if ( sizeListeners != null )
			sizeListeners.remove( this );
		if ( heightListeners != null )
			heightListeners.remove( this );
		super.dispose();
	}

	public FoldButtonStyle copy()
	{
		// The cast means copy() only works when this object is a FoldButtonStyle; any other
		// subclass would fail with ClassCastException.
		return (FoldButtonStyle)
			(new com.drarovan.ramona.core.NodeCopier()).copy( (FoldButtonStyle)this );
	}

	public FoldButtonStyleType getType()
	{
		return FoldButtonStyleType.INSTANCE;
	}

// Concept: button_size
//
	public com.drarovan.ramona.core.PropertyReference
		getButtonSizeParam()
	{
		assert StyleChecks.verify(isValid());
		return new com.drarovan.ramona.core.PropertyReference(
			this, getType().getButtonSizeProperty());
	}

	public int getButtonSize()
	{
		assert StyleChecks.verify(isValid());
		return buttonSize;
	}

	public void setButtonSize(int value)
	{
		assert isValid();
		// The bounds equal the minimum and maximum that FoldButtonStyleType declares for this
		// property, so every int passes through unchanged.
		int fixedValue =
			Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		applyButtonSize(fixedValue);
	}

	protected void applyButtonSize(int value)
	{
		assert StyleChecks.verify(value >= Integer.MIN_VALUE);
		assert StyleChecks.verify(value <= Integer.MAX_VALUE);
		assert StyleChecks.verify(isValid());
		// An equal value returns with no record, no hook call and no event; for example, setting
		// 13 on a fresh style does nothing.
		if ( value != buttonSize )
		{
			// The change is recorded before the field is written, and it is given the new value.
			recordIntChange( getType().getButtonSizeProperty(), this, value );
			// The old value is kept so that both the hook and the dispatcher can report what
			// changed.
			int old = buttonSize;
			buttonSize = value;
			onButtonSizeChanged(old);
			// A null map means no instance has ever registered a size listener; a null dispatcher
			// means this instance has none.
			if ( sizeListeners != null )
			{
				ValueChangeDispatcher dispatcher =
					(ValueChangeDispatcher)sizeListeners.get( this );
				if ( dispatcher != null )
				{
					dispatcher.fireValueChanged(
						getButtonSizeParam(),
						value,
						old );
				}
			}
		}

	}

	/**
	 * Empty hook for subclasses; it runs after the field holds the new value and before listeners
	 * are notified.
	 */
	protected void onButtonSizeChanged(int oldValue)
	{
		assert StyleChecks.verify(isValid());

	}

	public void addButtonSizeListener(ValueListener2 listener)
	{
		assert StyleChecks.verify(listener != null);
		assert StyleChecks.verify(isValid());
		assert StyleChecks.verify(!isDisposed());
		// The shared map is created on the first registration by any instance.
		if ( sizeListeners == null )
		{
			sizeListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher =
			(ValueChangeDispatcher)sizeListeners.get( this );
		// One dispatcher per style instance holds all of that instance's listeners.
		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			sizeListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	public void removeButtonSizeListener(ValueListener2 listener)
	{
		assert StyleChecks.verify(isValid());
		// Removing before any add fails this assertion; with assertions off the call does nothing.
		assert StyleChecks.verify(sizeListeners != null);
		if ( sizeListeners != null )
		{
			ValueChangeDispatcher dispatcher =
				(ValueChangeDispatcher)sizeListeners.get( this );
			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				// Dropping the empty dispatcher lets apply skip notification, and a later add
				// creates a new dispatcher.
				if ( dispatcher.getListenerCount() == 0 )
					sizeListeners.remove( this );
			}
		}
	}

// Concept: height
//
	public com.drarovan.ramona.core.PropertyReference
		getHeightParam()
	{
		assert StyleChecks.verify(isValid());
		return new com.drarovan.ramona.core.PropertyReference(
			this, getType().getHeightProperty());
	}

	public int getHeight()
	{
		assert StyleChecks.verify(isValid());
		return height;
	}

	public void setHeight(int value)
	{
		assert isValid();
		int fixedValue =
			Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
		applyHeight(fixedValue);
	}

	protected void applyHeight(int value)
	{
		assert StyleChecks.verify(value >= Integer.MIN_VALUE);
		assert StyleChecks.verify(value <= Integer.MAX_VALUE);
		assert StyleChecks.verify(isValid());
		// Follows the same steps as applyButtonSize: skip an equal value, record, store, run the
		// hook, notify.
		if ( value != height )
		{
			recordIntChange( getType().getHeightProperty(), this, value );
			int old = height;
			height = value;
			onHeightChanged(old);
			if ( heightListeners != null )
			{
				ValueChangeDispatcher dispatcher =
					(ValueChangeDispatcher)heightListeners.get( this );
				if ( dispatcher != null )
				{
					dispatcher.fireValueChanged(
						getHeightParam(),
						value,
						old );
				}
			}
		}

	}

	protected void onHeightChanged(int oldValue)
	{
		assert StyleChecks.verify(isValid());

	}

	public void addHeightListener(ValueListener2 listener)
	{
		assert StyleChecks.verify(listener != null);
		assert StyleChecks.verify(isValid());
		assert StyleChecks.verify(!isDisposed());
		if ( heightListeners == null )
		{
			heightListeners = new HashMap();
		}
		ValueChangeDispatcher dispatcher =
			(ValueChangeDispatcher)heightListeners.get( this );
		if ( dispatcher == null )
		{
			dispatcher = new ValueChangeDispatcher();
			heightListeners.put( this, dispatcher );
		}
		dispatcher.addListener( listener );
	}

	public void removeHeightListener(ValueListener2 listener)
	{
		assert StyleChecks.verify(isValid());
		assert StyleChecks.verify(heightListeners != null);
		if ( heightListeners != null )
		{
			ValueChangeDispatcher dispatcher =
				(ValueChangeDispatcher)heightListeners.get( this );
			if ( dispatcher != null )
			{
				dispatcher.removeListener( listener );
				if ( dispatcher.getListenerCount() == 0 )
					heightListeners.remove( this );
			}
		}
	}

// Concept: primary_style and secondary_style, the state styles createDefault fills
//
	public void setPrimaryStyle(IStateStyle value)
	{
		// Plain assignment: unlike the integer setters, nothing is recorded and no listener is
		// told.
		assert StyleChecks.verify(isValid());
		primaryStyle = value;
	}

	public void setSecondaryStyle(IStateStyle value)
	{
		assert StyleChecks.verify(isValid());
		secondaryStyle = value;
	}

	@Override
	public NodeType getNodeType()
	{
		return getType();
	}

	@Override
	public com.drarovan.ramona.core.CoreDataObject copyData()
	{
		return copy();
	}

	@Override
	public StyleType getStyleType()
	{
		return getType();
	}

	@Override
	public Style copyStyle()
	{
		return copy();
	}

	@Override
	public StyleTypeBase getStyleTypeBase()
	{
		return getType();
	}

	@Override
	public StyleBase copyStyleBase()
	{
		return copy();
	}

	@Override
	public com.drarovan.ramona.core.CoreNode copyNode()
	{
		return copy();
	}

	@Override
	public DataType getDataType()
	{
		return getType();
	}

	/**
	 * clone() returns a NodeCopier copy through copy(), not an Object.clone field copy.
	 */
	@Override
	public Object clone()
	{
		return copy();
	}

//Data:

	protected int buttonSize = 13;
	/**
	 * Static, so it is shared by every instance, and the keys are style objects.
	 */
	private static HashMap sizeListeners;

	/**
	 * The default 17 matches the default declared by FoldButtonStyleType.getHeightProperty.
	 */
	protected int height = 17;
	private static HashMap heightListeners;

	protected IStateStyle primaryStyle;
	protected IStateStyle secondaryStyle;

}//class AbstractFoldButtonStyle
