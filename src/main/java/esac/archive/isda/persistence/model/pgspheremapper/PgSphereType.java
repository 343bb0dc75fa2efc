package esac.archive.isda.persistence.model.pgspheremapper;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate mapping of a pgSphere column: reads the text form that pgSphere
 * prints into an immutable value, and writes the value back in that form.
 * 
 */
public abstract class PgSphereType implements UserType {

	/** Class Logger */
	private static Log log = LogFactory.getLog(PgSphereType.class);

	/** A number as pgSphere prints it */
	private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

	private final Class<?> valueClass;

	protected PgSphereType(Class<?> valueClass) {
		this.valueClass = valueClass;
	}

	/**
	 * @param numbers The numbers of the text form, in order
	 * @return The value they describe
	 */
	protected abstract Object fromNumbers(List<Double> numbers);

	/**
	 * @param numbers The numbers of a text form, in order
	 * @param first Where the point's two numbers start
	 * @return The point at that place
	 */
	protected static Spoint point(List<Double> numbers, int first) {
		return new Spoint(numbers.get(first), numbers.get(first + 1));
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.OTHER };
	}

	@Override
	public Class<?> returnedClass() {
		return valueClass;
	}

	@Override
	public boolean equals(Object x, Object y) {
		return x == y || (x != null && y != null && x.toString().equals(y.toString()));
	}

	@Override
	public int hashCode(Object x) {
		return x.toString().hashCode();
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String text = rs.getString(names[0]);
		log.debug("Into PgSphereType.nullSafeGet(" + text + ")");
		if (text == null) {
			return null;
		}
		List<Double> numbers = new ArrayList<Double>();
		Matcher matcher = NUMBER.matcher(text);
		while (matcher.find()) {
			numbers.add(Double.valueOf(matcher.group()));
		}
		return fromNumbers(numbers);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		st.setObject(index, value == null ? null : value.toString(), Types.OTHER);
	}

	@Override
	public Object deepCopy(Object value) {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
