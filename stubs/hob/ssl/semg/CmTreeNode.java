package hob.ssl.semg;

/**
 * Stand-in for the Security Manager's tree node; the common services only name its type.
 */
public class CmTreeNode
{
}
