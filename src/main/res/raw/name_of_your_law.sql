-- The sample law: a made-up text. DBHelper runs each statement (ended by ";" at a line's end) once,
-- when the database is first created. Ids follow App.levelStep: chapter 10000, section 10100,
-- article 10101; parent_id 0 marks the top level; articles stand at App.articleLevel (10).
CREATE TABLE chunk (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL, level INTEGER NOT NULL,
  title TEXT NOT NULL, text TEXT NOT NULL DEFAULT '', favorite INTEGER NOT NULL DEFAULT 0);
CREATE TABLE annex (id INTEGER PRIMARY KEY, title TEXT NOT NULL, text TEXT NOT NULL DEFAULT '',
  create_date TEXT NOT NULL DEFAULT '', type TEXT NOT NULL);
CREATE VIRTUAL TABLE chunk_fts USING fts4(title, text);
INSERT INTO chunk (id, parent_id, level, title, text) VALUES
  (10000, 0, 1, 'Chapter 1. General provisions', 'This chapter sets out who the law applies to and the terms it uses.'),
  (10100, 10000, 2, 'Section 1. Readers', ''),
  (10101, 10100, 10, 'Article 1. Who may use a public library',
    'Every resident may use a public library free of charge.<br/>A library card is issued in the form set out in <a href="1">Annex 1</a>.'),
  (10102, 10100, 10, 'Article 2. Library cards',
    'A library card is valid for five years. A lost card is replaced at the reader''s request.'),
  (10200, 10000, 2, 'Section 2. Libraries', ''),
  (10201, 10200, 10, 'Article 3. Opening hours',
    'Each public library sets its opening hours and publishes them.<br/>The hours of the city libraries are listed in <a href="3">Annex 3</a>.'),
  (20000, 0, 1, 'Chapter 2. Lending', 'This chapter sets out how books are lent and returned.'),
  (20100, 20000, 2, 'Section 3. Loans', ''),
  (20101, 20100, 10, 'Article 4. How books are lent',
    'A reader may borrow up to ten books at a time for four weeks. A loan may be renewed twice.'),
  (20102, 20100, 10, 'Article 5. Return of books',
    'Books are returned to any public library of the city. Late returns are listed in <a href="2">Annex 2</a>.');
INSERT INTO chunk_fts (docid, title, text) SELECT id, title, text FROM chunk;
INSERT INTO annex (id, title, text, create_date, type) VALUES
  (1, 'Annex 1. Form of a library card', 'Name of the reader. Address. Date of issue. Signature.', '20240115', 'essential'),
  (2, 'Annex 2. Late returns', 'A book returned late may not be renewed.', '', 'essential'),
  (3, 'Annex 3. Opening hours of the city libraries', 'Central library: 9:00 to 20:00. District libraries: 10:00 to 18:00.', '20240301', 'useful'),
  (4, 'Annex 4. Renewing a loan', 'A loan can be renewed at the desk or by telephone.', '20231120', 'useful');
