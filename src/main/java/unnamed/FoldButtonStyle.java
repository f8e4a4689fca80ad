/*
 * Concrete fold button style built only through the static factories. create constructs the
 * object, runs initStyle and finishInit through initialize, then runs completeInit. createDefault
 * adds two state styles, each given new background, border and icon parts that have a null source
 * and the context's default value.
 */
package unnamed;

public class FoldButtonStyle
extends AbstractFoldButtonStyle
implements IFoldButtonStyle
{

// Methods:

	public static FoldButtonStyle create(String id, StyleContext p)
	{
		// The order is construct, initialize, completeInit; the assertion checks that the object
		// reports itself as initialized at the end.
		FoldButtonStyle result = new FoldButtonStyle();
		result.initialize(id, p);
		result.completeInit();
		assert Checks.verify( result.isInitialized() );
		return result;
	}//create()

	protected FoldButtonStyle()
	{
	}
	
	protected final void initialize(String id, StyleContext p)
	{
		super.initStyle(id, p);
		finishInit();
	}

	public static FoldButtonStyle createDefault(StyleContext p)
	{
		FoldButtonStyle result = FoldButtonStyle.create("", p);
		
		// Each part is its own PartStyle object, so the two state styles share no part instance;
		// their values all come from the same defaults call.
		StateStyle defaultStyleA = StateStyle.create("", p);
		{
			PartStyle bgdPart = PartStyle.create(p);
			bgdPart.setSource((IPartSource) null);
			bgdPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleA.setBackground((IPartStyle) bgdPart);
			
			PartStyle borderPart = PartStyle.create(p);
			borderPart.setSource((IPartSource) null);
			borderPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleA.setBorder((IPartStyle) borderPart);

			PartStyle iconPart = PartStyle.create(p);
			iconPart.setSource((IPartSource) null);
			iconPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleA.setIcon((IPartStyle) iconPart);
		}
		
		StateStyle defaultStyleB = StateStyle.create("", p);
		{
			PartStyle bgdPart = PartStyle.create(p);
			bgdPart.setSource((IPartSource) null);
			bgdPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleB.setBackground((IPartStyle) bgdPart);
			
			PartStyle borderPart = PartStyle.create(p);
			borderPart.setSource((IPartSource) null);
			borderPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleB.setBorder((IPartStyle) borderPart);

			PartStyle iconPart = PartStyle.create(p);
			iconPart.setSource((IPartSource) null);
			iconPart.setValue((IPartValue)  (p.getDefaults().getDefaultValue()));
			defaultStyleB.setIcon((IPartStyle) iconPart);
		}
	
		// These setters just assign fields, so attaching the state styles records nothing and
		// notifies no one.
		result.setPrimaryStyle((IStateStyle) defaultStyleA);
		result.setSecondaryStyle((IStateStyle) defaultStyleB);
		
		return result;
	}

}//class FoldButtonStyle
