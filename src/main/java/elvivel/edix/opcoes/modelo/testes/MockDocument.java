package elvivel.edix.opcoes.modelo.testes;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

/**
 * Document whose getDocumentElement returns elemento; every other method does nothing.
 */
public class MockDocument implements Document
{
	/**
	 * Created once and public, so each getDocumentElement call returns this same instance until a
	 * test assigns another one. Setting the field to null makes getDocumentElement return null.
	 */
	public MockElement elemento = new MockElement();

	public DocumentType getDoctype()
	{ return null; }

	public DOMImplementation getImplementation()
	{ return null; }

	/**
	 * Returns the field itself, so values a test writes into elemento after this call are still
	 * seen by code that holds the returned element.
	 */
	public Element getDocumentElement()
	{ return elemento; }

	public Element createElement(String arg0)
	{ return null; }

	public DocumentFragment createDocumentFragment()
	{ return null; }

	public Text createTextNode(String arg0)
	{ return null; }

	public Comment createComment(String arg0)
	{ return null; }

	public CDATASection createCDATASection(String arg0)
	{ return null; }

	public ProcessingInstruction createProcessingInstruction(String arg0, String arg1)
	{ return null; }

	public Attr createAttribute(String arg0)
	{ return null; }

	public EntityReference createEntityReference(String arg0)
	{ return null; }

	/**
	 * Returns null rather than an empty list, so code that looks elements up by tag and iterates
	 * the result would throw NullPointerException. The root must be reached through
	 * getDocumentElement.
	 */
	public NodeList getElementsByTagName(String arg0)
	{ return null; }

	public Node importNode(Node arg0, boolean arg1)
	{ return null; }

	public Element createElementNS(String arg0, String arg1)
	{ return null; }

	public Attr createAttributeNS(String arg0, String arg1)
	{ return null; }

	public NodeList getElementsByTagNameNS(String arg0, String arg1)
	{ return null; }

	public Element getElementById(String arg0)
	{ return null; }

	public String getInputEncoding()
	{ return null; }

	public String getXmlEncoding()
	{ return null; }

	public boolean getXmlStandalone()
	{ return false; }

	public void setXmlStandalone(boolean arg0)
	{ }

	public String getXmlVersion()
	{ return null; }

	public void setXmlVersion(String arg0)
	{ }

	public boolean getStrictErrorChecking()
	{ return false; }

	public void setStrictErrorChecking(boolean arg0)
	{ }

	public String getDocumentURI()
	{ return null; }

	public void setDocumentURI(String arg0)
	{ }

	public Node adoptNode(Node arg0)
	{ return null; }

	public DOMConfiguration getDomConfig()
	{ return null; }

	public void normalizeDocument()
	{ }

	public Node renameNode(Node arg0, String arg1, String arg2)
	{ return null; }

	public String getNodeName()
	{ return null; }

	public String getNodeValue()
	{ return null; }

	public void setNodeValue(String arg0)
	{ }

	/**
	 * Zero matches none of Node's type constants, which start at ELEMENT_NODE = 1. Code that
	 * checks for DOCUMENT_NODE will therefore not treat this object as a document.
	 */
	public short getNodeType()
	{ return 0; }

	public Node getParentNode()
	{ return null; }

	/**
	 * With no children, the root element is reachable only through getDocumentElement, not by
	 * walking child nodes.
	 */
	public NodeList getChildNodes()
	{ return null; }

	public Node getFirstChild()
	{ return null; }

	public Node getLastChild()
	{ return null; }

	public Node getPreviousSibling()
	{ return null; }

	public Node getNextSibling()
	{ return null; }

	public NamedNodeMap getAttributes()
	{ return null; }

	public Document getOwnerDocument()
	{ return null; }

	public Node insertBefore(Node arg0, Node arg1)
	{ return null; }

	public Node replaceChild(Node arg0, Node arg1)
	{ return null; }

	public Node removeChild(Node arg0)
	{ return null; }

	public Node appendChild(Node arg0)
	{ return null; }

	public boolean hasChildNodes()
	{ return false; }

	public Node cloneNode(boolean arg0)
	{ return null; }

	public void normalize()
	{ }

	public boolean isSupported(String arg0, String arg1)
	{ return false; }

	public String getNamespaceURI()
	{ return null; }

	public String getPrefix()
	{ return null; }

	public void setPrefix(String arg0)
	{ }

	public String getLocalName()
	{ return null; }

	public boolean hasAttributes()
	{ return false; }

	public String getBaseURI()
	{ return null; }

	public short compareDocumentPosition(Node arg0)
	{ return 0; }

	public String getTextContent()
	{ return null; }

	public void setTextContent(String arg0)
	{ }

	/**
	 * Returns false even when passed this same object. Identity or equality checks against the
	 * mock therefore never succeed.
	 */
	public boolean isSameNode(Node arg0)
	{ return false; }

	public String lookupPrefix(String arg0)
	{ return null; }

	public boolean isDefaultNamespace(String arg0)
	{ return false; }

	public String lookupNamespaceURI(String arg0)
	{ return null; }

	public boolean isEqualNode(Node arg0)
	{ return false; }

	public Object getFeature(String arg0, String arg1)
	{ return null; }

	public Object setUserData(String arg0, Object arg1, UserDataHandler arg2)
	{ return null; }

	public Object getUserData(String arg0)
	{ return null; }
}
