/*
 * Singleton type descriptor for FoldButtonStyle, with BASE as its parent. It declares two
 * IntProperty objects, button_size with id 7885 and height with id 7886. It routes generic
 * attribute calls, by id, to the matching field or method of a FoldButtonStyle and hands every
 * other id to the superclass. The overloads that take CoreNode or CoreDataObject cast to
 * FoldButtonStyle and forward to the typed versions.
 */
package unnamed;

import java.util.List;

public class FoldButtonStyleType
extends StyleType
{

// Methods:

	private FoldButtonStyleType()
	{
		super( "fold_button_style", 2187 );
		return;
	}

	@Override
	public void registerParents()
	{
		addParent( StyleType.BASE );
	}

	@Override
	protected void collectProperties(List parentStylesToAddTo)
	{
		// Parent properties are added first, then button_size and then height.
		super.collectProperties( parentStylesToAddTo );
		addProperty( getButtonSizeProperty(), parentStylesToAddTo );
		addProperty( getHeightProperty(), parentStylesToAddTo );
		return;
	}

	@Override
	public void registerDefaults()
	{
		super.registerDefaults();
	}

	@Override
	public Class getValueClass()
	{
		return FoldButtonStyle.class;
	}

	protected FoldButtonStyle createValue()
	{
		return new FoldButtonStyle();
	}

	public IntProperty getButtonSizeProperty()
	{
		// Created lazily and cached in a static field; the default 13 matches the field default in
		// AbstractFoldButtonStyle, and the min and max are the bounds that setButtonSize clamps
		// to.
		if ( buttonSizeProperty == null )
			buttonSizeProperty =
				new IntProperty(
					"button_size",
					7885,
					INSTANCE,
					13,
					394,
					Integer.MIN_VALUE,
					Integer.MAX_VALUE );
		assert StyleChecks.verify(buttonSizeProperty != null);
		return buttonSizeProperty;
	}

	public IntProperty getHeightProperty()
	{
		if ( heightProperty == null )
			heightProperty =
				new IntProperty(
					"height",
					7886,
					INSTANCE,
					17,
					394,
					Integer.MIN_VALUE,
					Integer.MAX_VALUE );
		assert StyleChecks.verify(heightProperty != null);
		return heightProperty;
	}

	protected void setIntAttributeRaw(FoldButtonStyle targetObject,
	                                  int attributeID,
	                                  int newValue)
	{
		assert StyleChecks.verify(targetObject != null);
		// Zero is rejected as an attribute id in every routing method here.
		assert StyleChecks.verify(attributeID != 0);
		
		// The raw path writes the field directly: nothing is recorded, the hook is not run and no
		// listener is notified, unlike setIntAttribute and applyIntAttribute.
		switch ( attributeID )
		{
		case 7885:
			targetObject.buttonSize = newValue;
			break;
		case 7886:
			targetObject.height = newValue;
			break;
		default:
			super.setIntAttributeRaw( (com.drarovan.ramona.core.CoreNode) targetObject, attributeID, newValue );
			break;
		}
		
		return;
		
	}

	public int getIntAttribute(FoldButtonStyle targetObject,
	                           int attributeID)
	{
		assert StyleChecks.verify(targetObject != null);
		assert StyleChecks.verify(attributeID != 0);
		
		switch ( attributeID )
		{
		// Id 14 is answered here with getFlags; the set, apply and listener switches have no case
		// for it, so there it goes to the superclass.
		case 14:
			return targetObject.getFlags();
		case 7885:
			return targetObject.getButtonSize();
		case 7886:
			return targetObject.getHeight();
		default:
			return super.getIntAttribute( (com.drarovan.ramona.core.CoreNode) targetObject, attributeID );
		}
		
	}

	public void setIntAttribute(FoldButtonStyle targetObject,
	                            int attributeID,
	                            int newValue)
	{
		assert StyleChecks.verify(targetObject != null);
		assert StyleChecks.verify(attributeID != 0);
		
		// This path goes through the public setters, so the value is clamped, recorded and
		// announced to listeners.
		switch ( attributeID )
		{
		case 7885:
			targetObject.setButtonSize(newValue);
			break;
		case 7886:
			targetObject.setHeight(newValue);
			break;
		default:
			super.setIntAttribute( (com.drarovan.ramona.core.CoreDataObject) targetObject, attributeID, newValue );
			break;
		}
		
		return;
		
	}

	public void applyIntAttribute(FoldButtonStyle targetObject,
	                              int attributeID,
	                              int newValue)
	{
		assert StyleChecks.verify(targetObject != null);
		assert StyleChecks.verify(attributeID != 0);
		
		// This path calls the apply methods directly, so the clamp step is skipped but recording,
		// the hook and notification still happen.
		switch ( attributeID )
		{
		case 7885:
			targetObject.applyButtonSize(newValue);
			break;
		case 7886:
			targetObject.applyHeight(newValue);
			break;
		default:
			super.applyIntAttribute( (com.drarovan.ramona.core.CoreDataObject) targetObject, attributeID, newValue );
			break;
		}
		
		return;
		
	}

	public void addAttributeListener(FoldButtonStyle targetObject,
	                                 int attributeID,
	                                 ValueListener2 listener)
	{
		assert StyleChecks.verify(targetObject != null);
		assert StyleChecks.verify(attributeID != 0);
		
		switch ( attributeID )
		{
		case 7885:
			targetObject.addButtonSizeListener( listener );
			break;
		case 7886:
			targetObject.addHeightListener( listener );
			break;
		default:
			super.addAttributeListener( (com.drarovan.ramona.core.CoreDataObject) targetObject, attributeID, listener );
			break;
		}
		
		return;
		
	}

	public void removeAttributeListener(FoldButtonStyle targetObject,
	                                    int attributeID,
	                                    ValueListener2 listener)
	{
		assert StyleChecks.verify(targetObject != null);
		assert StyleChecks.verify(attributeID != 0);
		
		switch ( attributeID )
		{
		case 7885:
			targetObject.removeButtonSizeListener( listener );
			break;
		case 7886:
			targetObject.removeHeightListener( listener );
			break;
		default:
			super.removeAttributeListener( (com.drarovan.ramona.core.CoreDataObject) targetObject, attributeID, listener );
			break;
		}
		
		return;
		
	}

	/**
	 * Both createStyle and createNode return a bare FoldButtonStyle from its constructor, without
	 * create()'s initialize and completeInit steps.
	 */
	@Override
	protected Style createStyle()
	{
		return createValue();
	}

	/**
	 * The cast makes the call resolve to the more specific FoldButtonStyle overload, and without
	 * it the method would call itself; a node of any other type throws ClassCastException.
	 */
	@Override
	protected void setIntAttributeRaw(com.drarovan.ramona.core.CoreNode targetObject, int attributeID, int newValue)
	{
		setIntAttributeRaw( (FoldButtonStyle) targetObject, attributeID, newValue );
	}

	@Override
	public int getIntAttribute(com.drarovan.ramona.core.CoreNode targetObject, int attributeID)
	{
		return getIntAttribute( (FoldButtonStyle) targetObject, attributeID );
	}

	@Override
	public void removeAttributeListener(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID, ValueListener2 listener)
	{
		removeAttributeListener( (FoldButtonStyle) targetObject, attributeID, listener );
	}

	@Override
	public void addAttributeListener(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID, ValueListener2 listener)
	{
		addAttributeListener( (FoldButtonStyle) targetObject, attributeID, listener );
	}

	@Override
	public void applyIntAttribute(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID, int newValue)
	{
		applyIntAttribute( (FoldButtonStyle) targetObject, attributeID, newValue );
	}

	@Override
	public void setIntAttribute(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID, int newValue)
	{
		setIntAttribute( (FoldButtonStyle) targetObject, attributeID, newValue );
	}

	@Override
	protected void setIntAttributeRaw(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID, int newValue)
	{
		setIntAttributeRaw( (FoldButtonStyle) targetObject, attributeID, newValue );
	}

	@Override
	public int getIntAttribute(com.drarovan.ramona.core.CoreDataObject targetObject, int attributeID)
	{
		return getIntAttribute( (FoldButtonStyle) targetObject, attributeID );
	}

	@Override
	protected com.drarovan.ramona.core.CoreNode createNode()
	{
		return createValue();
	}

//Data:

	public static final FoldButtonStyleType INSTANCE = new FoldButtonStyleType();
	/**
	 * Static caches filled by the getters, shared across all uses of the type.
	 */
	private static IntProperty buttonSizeProperty = null;
	private static IntProperty heightProperty = null;

}//class FoldButtonStyleType
