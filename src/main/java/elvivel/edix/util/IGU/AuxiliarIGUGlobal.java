/*
 * Holds one shared IAuxiliarIGU. obterInstancia creates an AuxiliarIGU on first use unless
 * fixarInstancia has set one first.
 */
package elvivel.edix.util.IGU;

public class AuxiliarIGUGlobal
{
	private static IAuxiliarIGU instancia;
	
	public static void fixarInstancia(IAuxiliarIGU instancia)
	{
		AuxiliarIGUGlobal.instancia = instancia;
	}
	
	public static IAuxiliarIGU obterInstancia()
	{
		if (instancia == null)
		{
			instancia=new AuxiliarIGU();
		}
		return instancia;
	}
}
